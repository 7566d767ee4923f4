// Stand-in for Google ID for Credential Manager (googleid; no Google account service here): only the members this app calls.
package com.google.android.libraries.identity.googleid;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import androidx.credentials.CustomCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A Google account credential: its id is the e-mail; its ID token is an unsigned JWT ("alg":"none")
 * whose payload carries the account id as "sub", the e-mail and the name. It has no picture.
 */
public class GoogleIdTokenCredential extends CustomCredential {

    private static final String TYPE = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    private static final String KEY_ID = "id";
    private static final String KEY_ID_TOKEN = "idToken";
    private static final String KEY_DISPLAY_NAME = "displayName";

    private GoogleIdTokenCredential(Bundle data) {
        super(TYPE, data);
    }

    /** The credential of the account with this "sub", e-mail and name. */
    public GoogleIdTokenCredential(String subject, String email, String displayName) {
        this(toBundle(email, idToken(subject, email, displayName), displayName));
    }

    public static GoogleIdTokenCredential createFrom(Bundle data) {
        return new GoogleIdTokenCredential(toBundle(data.getString(KEY_ID), data.getString(KEY_ID_TOKEN),
                data.getString(KEY_DISPLAY_NAME)));
    }

    public String getId() {
        return getData().getString(KEY_ID);
    }

    public String getIdToken() {
        return getData().getString(KEY_ID_TOKEN);
    }

    public String getDisplayName() {
        return getData().getString(KEY_DISPLAY_NAME);
    }

    public Uri getProfilePictureUri() {
        return null;
    }

    private static Bundle toBundle(String id, String idToken, String displayName) {
        Bundle data = new Bundle();
        data.putString(KEY_ID, id);
        data.putString(KEY_ID_TOKEN, idToken);
        data.putString(KEY_DISPLAY_NAME, displayName);
        return data;
    }

    private static String idToken(String subject, String email, String displayName) {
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
