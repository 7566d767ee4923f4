// Stand-in for Google Identity Services (play-services-auth; no Google account service here): only the members this app calls.
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Hands back the local test account given by system properties: numerical.signin.account (e-mail,
 * required), numerical.signin.name (default: the part before '@') and numerical.signin.id (default:
 * a number derived from the e-mail); without an account it throws ApiException.
 */
public class SignInClient {

    /** CommonStatusCodes.SIGN_IN_REQUIRED */
    private static final int SIGN_IN_REQUIRED = 4;

    SignInClient() {
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        String email = System.getProperty("numerical.signin.account", "").trim();
        if (email.isEmpty()) throw new ApiException(SIGN_IN_REQUIRED, "no Google account on this device");
        String name = System.getProperty("numerical.signin.name", email.split("@")[0]);
        String id = System.getProperty("numerical.signin.id",
                Long.toUnsignedString(UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).getMostSignificantBits()));
        return new SignInCredential(id, email, name);
    }
}
