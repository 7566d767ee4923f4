// Stand-in for Google Sign-In (play-services-auth; no Google account service here): only the members this app calls.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Sign-in hands back the local test account of GoogleSignInAccount when the settings give one, and
 * otherwise fails with an ApiException. The account counts as signed in until the client signs out.
 */
public final class GoogleSignIn {

    /** CommonStatusCodes.SIGN_IN_REQUIRED */
    private static final int SIGN_IN_REQUIRED = 4;
    private static boolean signedOut = false;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedOut ? null : GoogleSignInAccount.fromSettings();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromSettings();
        if (account == null) {
            return Tasks.forException(new ApiException(SIGN_IN_REQUIRED, "no Google account on this device"));
        }
        signedOut = false;
        return Tasks.forResult(account);
    }

    static void signOut() {
        signedOut = true;
    }
}
