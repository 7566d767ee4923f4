// Stand-in for the Mintegral SDK (mbridge, not served here): only the members this app calls.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

import org.json.JSONObject;

/** No Mintegral ad network runs here: loading and showing do nothing and report nothing. */
public class MBSplashHandler {

    public MBSplashHandler(String placementId, String adUnitId, boolean canSkip, int countDownSeconds) {
    }

    public void preLoad() {
    }

    public void preLoadByToken(String token) {
    }

    public void show(ViewGroup group) {
    }

    public void show(ViewGroup group, String bidToken) {
    }

    public void setSplashLoadListener(MBSplashLoadWithCodeListener listener) {
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
    }

    public void setExtraInfo(JSONObject extraInfo) {
    }

    public void onDestroy() {
    }
}
