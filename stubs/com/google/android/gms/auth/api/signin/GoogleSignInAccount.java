// Stand-in for Google Sign-In (play-services-auth; no Google account service here): only the members this app calls.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The local test account, given by system properties: numerical.signin.account (e-mail, required),
 * numerical.signin.name (default: the part before '@') and numerical.signin.id (default: a number
 * derived from the e-mail). It has no photo.
 */
public class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String displayName;

    private GoogleSignInAccount(String id, String email, String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    /** The account the settings give, or null when numerical.signin.account is not set. */
    static GoogleSignInAccount fromSettings() {
        String email = System.getProperty("numerical.signin.account", "").trim();
        if (email.isEmpty()) return null;
        String name = System.getProperty("numerical.signin.name", email.split("@")[0]);
        String id = System.getProperty("numerical.signin.id",
                Long.toUnsignedString(UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits()));
        return new GoogleSignInAccount(id, email, name);
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
