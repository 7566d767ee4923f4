/*
 * Requests one interstitial as soon as it is constructed and keeps the loaded ad with its load
 * time. showAd stores the caller's callback. With an ad it answers true and shows it; without one
 * it either defers, keeping the callback for onAdLoaded to replay showAd, or answers false.
 * Full-screen callbacks clear the ad, record impressions and clicks, may preload the next ad, and
 * post a dismissal event for the shown request's id.
 */
package ads.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.galnelor.numerical.base.okhttps.HealthApi;
import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.bean.InterDismissedEvent;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.HealthUtils;
import com.galnelor.numerical.utils.ConfigValues;

import adcache.AdCache;

public class InterstitialLoader {

    public AdBody adBody;
    public Activity activity;
    public InterstitialAd interstitialAd;
    /**
     * Set when the ad arrives; AdCache.isLoadValid compares it to decide whether the held ad may
     * still be shown.
     */
    public long lastLoadTime = 0;
    /**
     * True from construction until a load result arrives, which makes isAdReady true so
     * InterstitialHelper keeps this loader and passes show requests to it.
     */
    public boolean requesting = false;
    public long placementId = 0;

    /**
     * Kept only while a request is deferred; it is nulled once answered, or by
     * clearPendingCallback so that a late load result neither shows an ad nor answers anyone.
     */
    public AdRequestCallback pendingCallback;
    /**
     * Id of the request whose ad is on screen; a non-empty value makes dismissal or show failure
     * mark it handled and post InterDismissedEvent.
     */
    public String currentAdId = "";

    // 中介适配器类名
    public String mediationAdapter = null;

    public InterstitialLoader(Activity activity, AdBody adBody) {
        requesting = true;
        this.activity = activity;
        this.adBody = adBody;
        HealthUtils.ignoreDebugMessage("请求 -> 插页 -> " + adBody.getImageUrl() + " " + adBody.getAdUnitId());

        HealthApi.getInstance().reportEvent("Request", adBody.getPlacementId(), "", mediationAdapter);
        InterstitialAd.load(this.activity, adBody.getAdUnitId(), new AdRequest.Builder().build(), loadCallback);
    }

    public void clearPendingCallback() {
        pendingCallback = null;
    }

    public boolean isAdReady() {
        // Example: during a load requesting is true, so this returns true even though
        // interstitialAd is null, and showAd then takes the no-ad branch.
        return requesting || (interstitialAd != null && AdCache.isLoadValid(lastLoadTime));
    }

    public void showAd(Activity activity, long placementId, AdRequestCallback callback) {
        this.activity = activity;
        this.placementId = placementId;
        this.pendingCallback = callback;

        // 确保有待处理的回调
        if (pendingCallback != null) {
            if (interstitialAd != null) {
                // 有广告：使用传入的 callback 获取 ID
                currentAdId = callback.getAdId();
                // The caller is answered true before show is called, and the callback is dropped
                // so no later load result can answer it a second time.
                pendingCallback.onResult(true);
                pendingCallback = null;

                // 显示广告
                interstitialAd.show(this.activity);
            } else {
                // 无广告：判断是否等待
                if (callback.shouldWait()) {
                    // 需要等待：通知调用者，等待广告加载
                    pendingCallback.onDeferred();
                } else {
                    // 不需要等待：直接完成
                    AppState.getInstance().markHandled(pendingCallback.getAdId());
                    pendingCallback.onResult(false);
                    pendingCallback = null;
                }
            }
        }
    }

    public InterstitialAdLoadCallback loadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull InterstitialAd ad) {
            mediationAdapter = ad.getResponseInfo().getMediationAdapterClassName();
            HealthUtils.ignoreDebugMessage("请求 -> 插页 -> 成功 : " + mediationAdapter);

            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(fullScreenCallback);
            interstitialAd.setOnPaidEventListener(new adrevenue.PaidEventListener(adBody, mediationAdapter));

            lastLoadTime = System.currentTimeMillis();
            requesting = false;

            // Replays a deferred request: with a pending callback the new ad is shown at once;
            // with none, showAd does nothing and the ad stays held for a later show.
            showAd(activity, placementId, pendingCallback);
            HealthApi.getInstance().reportEvent("Matched", adBody.getPlacementId(), "", mediationAdapter);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            HealthUtils.ignoreDebugMessage("请求 -> 插页 -> 失败 -> " + loadAdError.getMessage());

            interstitialAd = null;
            requesting = false;

            // Only a deferred request can be waiting here; it is answered false after its id is
            // marked handled.
            if (pendingCallback != null) {
                AppState.getInstance().markHandled(pendingCallback.getAdId());
                pendingCallback.onResult(false);
                pendingCallback = null;
            }
            HealthApi.getInstance().reportEvent("Unmatched", adBody.getPlacementId(), loadAdError.getMessage(), mediationAdapter);
        }
    };

    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            // Cleared once shown, because an interstitial shows only once; isAdReady then returns
            // false and the next preload builds a new loader.
            interstitialAd = null;
        }

        @Override
        public void onAdImpression() {
            interstitialAd = null;
            AdCache.recordEvent(2001, placementId, false);
            if (AdCache.isGoogleSource()) {
                // Strategy values 2, 3 or 4 (default "3") preload the next ad right after an
                // impression; Google and other sources read separate keys.
                String requestStrategy = ConfigValues.Companion.getString("gg_inter_request", "3");
                if (requestStrategy.equals("2") || requestStrategy.equals("3") || requestStrategy.equals("4")) {
                    InterstitialHelper.getInstance().preload(activity);
                }
            } else {
                String requestStrategy = ConfigValues.Companion.getString("fb_inter_request", "3");
                if (requestStrategy.equals("2") || requestStrategy.equals("3") || requestStrategy.equals("4")) {
                    InterstitialHelper.getInstance().preload(activity);
                }
            }
            HealthApi.getInstance().reportEvent("Show", placementId, "", mediationAdapter);
        }

        @Override
        public void onAdClicked() {
            interstitialAd = null;
            // With the id cleared, a dismissal after a click marks nothing handled and posts no
            // InterDismissedEvent.
            currentAdId = "";
            AdCache.recordEvent(2001, placementId, true);
            AppState.getInstance().finishOtherActivities();
            HealthApi.getInstance().reportEvent("Click", placementId, "", mediationAdapter);
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            interstitialAd = null;

            // An empty id, after a click or when no ad was shown, skips both the handled mark and
            // the event.
            if (!currentAdId.isEmpty()) {
                AppState.getInstance().markHandled(currentAdId);
                org.greenrobot.eventbus.EventBus.getDefault().post(new InterDismissedEvent(currentAdId));
            }
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            interstitialAd = null;
            if (!currentAdId.isEmpty()) {
                AppState.getInstance().markHandled(currentAdId);
                org.greenrobot.eventbus.EventBus.getDefault().post(new InterDismissedEvent(currentAdId));
            }
        }
    };
}
