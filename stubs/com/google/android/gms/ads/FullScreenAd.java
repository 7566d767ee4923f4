// Stand-in for Google Mobile Ads (not served here): what its four full-screen ads share here.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * A plain placeholder full-screen ad: show reports shown, impression and a paid event of no value,
 * gives the reward where the ad has one, then dismissed.
 */
public abstract class FullScreenAd {

    private final ResponseInfo responseInfo = new ResponseInfo(getClass().getName());
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Plays the ad on the main looper; reward runs before the dismissal, or is null. */
    protected void play(Runnable reward) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
                fullScreenContentCallback.onAdImpression();
            }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue("USD", 0L));
            if (reward != null) reward.run();
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
    }
}
