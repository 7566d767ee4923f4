/*
 * Loads one rewarded ad through Google Mobile Ads at construction and shows it to an AdSlot.
 * loadCallback stores the ad and replays show() for any slot stored while loading, or fails that
 * slot on error. show() confirms the slot with onResult(true) before display and forwards the
 * earned reward to the stored AdRewardListener. Every full-screen callback clears rewardedAd and
 * nothing reloads it, so AdManager must create a fresh instance. Dismissal or a failure to show
 * marks adKey handled and posts an InterDismissedEvent unless a click emptied adKey first.
 */
package app.ads.reward;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.galnelor.numerical.base.okhttps.HealthApi;
import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.bean.InterDismissedEvent;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.HealthUtils;
import org.greenrobot.eventbus.EventBus;
import adcache.AdCache;
import adrevenue.PaidEventListener;

public class RewardedAdManager {
    public Activity activity;
    /**
     * Millis of the successful load, compared by AdCache.isNotExpired; 0 before that.
     */
    public long loadTime = 0L;
    /**
     * Kept true until a load callback fires, so a pending request already counts as available.
     */
    public boolean loading = false;
    public RewardedAd rewardedAd;
    /**
     * Last slot id passed to show(), used in impression and click reports.
     */
    public long slotId = 0L;
    /**
     * Pending slot recorded by show(); set back to null after it gets its result or through
     * clearAdSlot().
     */
    public AdSlot adSlot;
    /**
     * Key of the slot being shown; a click resets it to empty, so dismissal then does nothing.
     */
    public String adKey = "";
    /**
     * Only a load response fills it, so Request and Unmatched reports send null.
     */
    public String mediationAdapter = null;
    public AdBody adBody;
    public AdRewardListener rewardCallback;
    public RewardedAdManager(Activity activity, AdBody adBody) {
        // Set before RewardedAd.load so AdManager sees an available manager immediately after
        // construction.
        loading = true;
        this.activity = activity;
        this.adBody = adBody;
        HealthUtils.ignoreDebugMessage("请求 -> 激励 -> " + adBody.getImageUrl() + " " + adBody.getAdUnitId());
        HealthApi.getInstance().reportEvent("Request", this.adBody.getPlacementId(), "", mediationAdapter);
        RewardedAd.load(this.activity, adBody.getAdUnitId(), new AdRequest.Builder().build(), loadCallback);
    }

    public RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(@NonNull RewardedAd newRewardedAd) {
            mediationAdapter = newRewardedAd.getResponseInfo().getMediationAdapterClassName();
            HealthUtils.ignoreDebugMessage("请求 -> 激励 -> 成功 : " + mediationAdapter);
            rewardedAd = newRewardedAd;
            rewardedAd.setFullScreenContentCallback(fullScreenCallback);
            rewardedAd.setOnPaidEventListener(new PaidEventListener(adBody, mediationAdapter));
            loadTime = System.currentTimeMillis();
            loading = false;
            // Retries the stored show request now that the ad exists; if no slot is stored, only
            // the fields are rewritten.
            show(activity, slotId, adSlot, rewardCallback);
            HealthApi.getInstance().reportEvent("Matched", adBody.getPlacementId(), "", mediationAdapter);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            HealthUtils.ignoreDebugMessage("请求 -> 激励 -> 失败 -> " + error.getMessage());
            rewardedAd = null;
            loading = false;
            // A waiting slot is failed and cleared here, so it cannot also be answered later.
            if (adSlot != null) {
                AppState.getInstance().markHandled(adSlot.getAdKey());
                adSlot.onResult(false);
                adSlot = null;
            }
            HealthApi.getInstance().reportEvent("Unmatched", adBody.getPlacementId(), error.getMessage(), mediationAdapter);
        }
    };

    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            rewardedAd = null;
            // An emptied adKey marks a clicked ad, so no handled mark or event is sent.
            if (!adKey.isEmpty()) {
                AppState.getInstance().markHandled(adKey);
                EventBus.getDefault().post(new InterDismissedEvent(adKey));
            }
        }
        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
            rewardedAd = null;
            if (!adKey.isEmpty()) {
                AppState.getInstance().markHandled(adKey);
                EventBus.getDefault().post(new InterDismissedEvent(adKey));
            }
        }
        @Override
        public void onAdClicked() {
            rewardedAd = null;
            // Emptying adKey keeps the following dismissal from marking the slot or posting
            // InterDismissedEvent.
            adKey = "";
            AdCache.recordAdEvent(2004, slotId, true);
            AppState.getInstance().finishOtherActivities();
            HealthApi.getInstance().reportEvent("Click", slotId, "", mediationAdapter);
        }
        @Override
        public void onAdShowedFullScreenContent() {
            // With the ad dropped, isAvailable returns false and AdManager will build a new
            // manager.
            rewardedAd = null;
        }
        @Override
        public void onAdImpression() {
            rewardedAd = null;
            // Impressions go to AdCache with false, clicks with true.
            AdCache.recordAdEvent(2004, slotId, false);
            HealthApi.getInstance().reportEvent("Show", slotId, "", mediationAdapter);
        }
    };

    public void show(Activity activity, long slotId, AdSlot adSlot, AdRewardListener rewardCallback) {
        this.activity = activity;
        this.slotId = slotId;
        this.adSlot = adSlot;
        this.rewardCallback = rewardCallback;
        // A null slot makes the call only store its arguments, as in a replay from onAdLoaded when
        // nothing was waiting.
        if (adSlot != null) {
            if (rewardedAd != null) {
                adKey = adSlot.getAdKey();
                // Success is reported and the slot dropped before display, so no failure path can
                // answer it a second time.
                this.adSlot.onResult(true);
                this.adSlot = null;
                rewardedAd.show(this.activity, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Uses the stored callback from the most recent show() call rather than
                        // the parameter.
                        if (RewardedAdManager.this.rewardCallback != null) RewardedAdManager.this.rewardCallback.onRewarded();
                    }
                });
            } else {
                // Without a loaded ad, a ready slot shows its own content and stays pending for
                // onAdLoaded; otherwise it fails immediately.
                if (adSlot.isReady()) {
                    this.adSlot.showAd();
                } else {
                    AppState.getInstance().markHandled(this.adSlot.getAdKey());
                    this.adSlot.onResult(false);
                    this.adSlot = null;
                }
            }
        }
    }

    // Available while a load is pending or while the loaded ad is still valid
    public boolean isAvailable() {
        // While loading this returns true even though show() can only fall back to the slot until
        // the ad arrives.
        return loading || (rewardedAd != null && AdCache.isNotExpired(loadTime));
    }

    public void clearAdSlot() {
        // A cleared slot is ignored by any later load success or failure.
        adSlot = null;
    }
}
