// Stand-in for Google Mobile Ads (not served here): only the members this app calls.
package com.google.android.gms.ads;

/** Never produced here (every load succeeds), but the app's load callbacks name it. */
public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
