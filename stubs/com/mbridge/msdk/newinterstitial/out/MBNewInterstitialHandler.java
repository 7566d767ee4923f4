// Stand-in for the Mintegral SDK (mbridge, not served here): only the members this app calls.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

/** No Mintegral ad network runs here: loading and showing do nothing and report nothing. */
public class MBNewInterstitialHandler {

    public MBNewInterstitialHandler(Context context, String placementId, String adUnitId) {
    }

    public void setInterstitialVideoListener(NewInterstitialWithCodeListener listener) {
    }

    public void playVideoMute(int muteFlag) {
    }

    public void load() {
    }

    public void show() {
    }
}
