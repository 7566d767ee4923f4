// Stand-in for Google Mobile Ads (not served here): only the members this app calls.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * A placeholder native ad with plain values: its headline is the ad unit id it was loaded for, its
 * icon a grey square. The first NativeAdView it is put into counts as its impression (reported to
 * the loader's AdListener with a paid event of no value); a click on one of the view's asset views
 * is reported as a click.
 */
public class NativeAd {

    private final String adUnitId;
    private final AdListener adListener;
    private final ResponseInfo responseInfo = new ResponseInfo(NativeAd.class.getName());
    private final MediaContent mediaContent = new MediaContent() {
    };
    private final Image icon;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded = false;
    private boolean destroyed = false;

    /** Made by AdLoader for each loaded ad. */
    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        final Drawable drawable = new ColorDrawable(Color.LTGRAY);
        this.icon = new Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    public String getHeadline() {
        return adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    void recordImpression() {
        if (impressionRecorded || destroyed) return;
        impressionRecorded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (adListener != null) adListener.onAdImpression();
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue("USD", 0L));
        });
    }

    void recordClick() {
        if (!destroyed && adListener != null) adListener.onAdClicked();
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
