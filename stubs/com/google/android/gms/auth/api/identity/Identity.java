// Stand-in for Google Identity Services (play-services-auth; no Google account service here): only the members this app calls.
package com.google.android.gms.auth.api.identity;

import android.content.Context;

public final class Identity {

    private Identity() {
    }

    public static SignInClient getSignInClient(Context context) {
        return new SignInClient();
    }
}
