// Stand-in for Google Identity Services (play-services-auth; no Google account service here): only the members this app calls.
package com.google.android.gms.auth.api.identity;

import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The local test account. Its ID token is an unsigned JWT ("alg":"none") whose payload carries the
 * account's id as "sub", its e-mail and name.
 */
public class SignInCredential {

    private final String subject;
    private final String email;
    private final String displayName;

    SignInCredential(String subject, String email, String displayName) {
        this.subject = subject;
        this.email = email;
        this.displayName = displayName;
    }

    /** The e-mail address, as in the real credential. */
    public String getId() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getProfilePictureUri() {
        return null;
    }

    public String getGoogleIdToken() {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject().put("sub", subject).put("email", email).put("name", displayName);
            return encode(header) + "." + encode(payload) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(JSONObject part) {
        return Base64.encodeToString(part.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
