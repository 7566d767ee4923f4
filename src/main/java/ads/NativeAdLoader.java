/*
 * Requests one native ad as soon as it is constructed and holds it until a caller's callback is
 * ready to take it. NativeAdManager keeps one loader, replaces it when isAdAvailable turns false,
 * and passes it an activity, position and callback through update. The ad is delivered by
 * whichever runs last, update or onNativeAdLoaded, and pendingShow limits each loader to one
 * delivery. The AdListener callbacks clear the held ad after impression, click, open or close, and
 * report events to HealthApi and AdCache; an impression may also start the next load.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.galnelor.numerical.base.okhttps.HealthApi;
import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.ConfigValues;
import com.galnelor.numerical.utils.HealthUtils;

import adcache.AdCache;
import adrevenue.PaidEventListener;

import java.util.Objects;

/**
 * 原生广告加载工具类
 */
public class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {

    public Activity activity;
    public AdBody adBody;
    public NativeAd nativeAd;
    public long loadTime = 0;
    public NativeAdCallback callback;
    /**
     * True from construction until onAdLoaded or onAdFailedToLoad; while true the loader counts as
     * available, so NativeAdManager starts no second request.
     */
    public boolean requesting = false;
    public long adPosition = 0;
    /**
     * Set when a result is handed to the callback; nothing here clears it, so afterwards the
     * loader reports unavailable unless it is still requesting.
     */
    public boolean pendingShow = false;
    public String mediationAdapterClass = null;

    public NativeAdLoader(Activity activity, AdBody adBody) {
        requesting = true;
        this.activity = activity;
        this.adBody = adBody;
        HealthUtils.ignoreDebugMessage("请求 -> 原生 -> " + adBody.getImageUrl() + " " + this.adBody.getAdUnitId());
        // mediationAdapterClass is still null here; it is only filled in once the ad loads.
        HealthApi.getInstance().reportEvent("Request", this.adBody.getPlacementId(), "", mediationAdapterClass);
        // adListener is declared further down but is already assigned here, because field
        // initializers run before the constructor body.
        AdLoader adLoader = new AdLoader.Builder(activity, this.adBody.getAdUnitId())
                .forNativeAd(this).withAdListener(adListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdAvailable() {
        // Parsed as requesting || (ad present && fresh && not yet shown), since && binds tighter
        // than ||.
        return requesting || nativeAd != null && AdCache.isAdFresh(loadTime) && !pendingShow;
    }

    public void update(Activity activity, long adPosition, NativeAdCallback callback) {
        this.activity = activity;
        this.adPosition = adPosition;
        this.callback = callback;
        // Delivers only when an ad is loaded, the callback reports ready and nothing was delivered
        // yet; otherwise onNativeAdLoaded calls back in here later with the stored values.
        if (nativeAd != null && this.callback != null && this.callback.isReady() && !pendingShow) {
            pendingShow = true;
            this.callback.onResult(true, nativeAd);
        }
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        // requireNonNull throws NullPointerException if the ad carries no response info.
        mediationAdapterClass = Objects.requireNonNull(responseInfo).getMediationAdapterClassName();
        HealthUtils.ignoreDebugMessage("请求 -> 原生 -> 成功 : " + mediationAdapterClass);
        this.nativeAd = nativeAd;
        this.nativeAd.setOnPaidEventListener(new PaidEventListener(adBody, mediationAdapterClass));
        loadTime = System.currentTimeMillis();
        // Reuses the activity, position and callback saved by an earlier update, so a caller that
        // registered during the request receives the ad now.
        update(activity, adPosition, callback);
    }

    public AdListener adListener = new AdListener() {
        @Override
        public void onAdImpression() {
            nativeAd = null;
            AdCache.reportEvent(2002, adPosition, false);
            if (AdCache.isGoogleFirst()) {
                // With the default value "3", and also with "2", the next native ad is requested
                // right after this impression.
                String gg_native_request = ConfigValues.Companion.getString("gg_native_request", "3");
                if (gg_native_request.equals("2") || gg_native_request.equals("3")) {
                    NativeAdManager.getInstance().loadAd(activity);
                }
            } else {
                String fb_native_request = ConfigValues.Companion.getString("fb_native_request", "3");
                if (fb_native_request.equals("2") || fb_native_request.equals("3")) {
                    NativeAdManager.getInstance().loadAd(activity);
                }
            }
            HealthApi.getInstance().reportEvent("Show", adPosition, "", mediationAdapterClass);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            HealthUtils.ignoreDebugMessage("请求 -> 原生 -> 失败 -> " + loadAdError.getMessage());
            nativeAd = null;
            requesting = false;
            if (NativeAdLoader.this.callback != null && NativeAdLoader.this.callback.isReady() && !pendingShow) {
                pendingShow = true;
                // The callback gets the failure as onResult with a null ad, and pendingShow blocks
                // any later delivery from this loader.
                NativeAdLoader.this.callback.onResult(true, null);
            }
            // Incremented on each failure and reset to 0 in onAdLoaded.
            AppState.getInstance().setClickCount(AppState.getInstance().getClickCount() + 1);
            HealthApi.getInstance().reportEvent("Unmatched", adBody.getPlacementId(), loadAdError.getMessage(), mediationAdapterClass);
        }

        @Override
        public void onAdClosed() {
            nativeAd = null;
        }

        @Override
        public void onAdOpened() {
            nativeAd = null;
        }

        @Override
        public void onAdClicked() {
            nativeAd = null;
            AdCache.reportEvent(2002, adPosition, true);
            NativeAdLoader.this.callback.onDismiss();
            HealthApi.getInstance().reportEvent("Click", adPosition, "", mediationAdapterClass);
        }

        @Override
        public void onAdLoaded() {
            requesting = false;
            HealthApi.getInstance().reportEvent("Matched", NativeAdLoader.this.adBody.getPlacementId(), "", mediationAdapterClass);
            AppState.getInstance().setClickCount(0);
        }
    };

}
