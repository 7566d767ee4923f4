/*
 * Front end for the two full-screen ad types. One shared instance holds at most one
 * RewardedAdManager and one InterstitialAdManager, and replaces each only when it is neither
 * loading nor holding an unexpired ad. A show call first requires AdCache to have a config for the
 * slot id, then makes sure a load exists and hands the AdSlot to that manager. If there is no
 * config or no available manager, the slot is marked handled and told it failed, and a new load
 * starts for the next request.
 */
package app.ads.reward;

import android.app.Activity;

import com.galnelor.numerical.bean.AdBody;
import adcache.AdCache;
import com.galnelor.numerical.utils.AppState;

public class AdManager {
    /**
     * Holder idiom: INSTANCE is created by class initialisation the first time the holder is
     * touched, so it is built lazily and once.
     */
    public static class SingletonHolder {
        public static final AdManager INSTANCE = new AdManager();
        public static AdManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
    public static AdManager getInstance() {
        return SingletonHolder.getInstance();
    }
    /**
     * Null until a load runs with a non-null rewarded AdBody, and replaced rather than reused once
     * it stops being available.
     */
    public RewardedAdManager rewardedManager;
    public InterstitialAdManager interstitialManager;

    public void loadRewarded(Activity activity) {
        AdBody adBody = AdCache.getRewardedAdBody();
        // Skips construction while the current manager is loading or has a valid ad, so repeated
        // calls do not start duplicate requests.
        if (adBody != null && (rewardedManager == null || !rewardedManager.isAvailable())) {
            rewardedManager = new RewardedAdManager(activity, adBody);
        }
    }

    public void releaseRewarded() {
        if (rewardedManager != null) {
            rewardedManager.clearAdSlot();
        }
    }

    public void showRewarded(Activity activity, long slotId, AdSlot adSlot, AdRewardListener rewardCallback) {
        if (AdCache.getSlotConfig(slotId) != null) {
            // Loading here means a manager created by this call is already loading, and so
            // available, on the next line.
            loadRewarded(activity);
            if (rewardedManager != null && rewardedManager.isAvailable()) {
                rewardedManager.show(activity, slotId, adSlot, rewardCallback);
                return;
            }
        }
        // Failure path: the trailing load leaves a manager loading for a later show.
        AppState.getInstance().markHandled(adSlot.getAdKey());
        adSlot.onResult(false);
        loadRewarded(activity);
    }

    /**
     * Same as loadRewarded, but fed by the rewarded-interstitial AdBody from AdCache.
     */
    public void loadInterstitial(Activity activity) {
        AdBody adBody = AdCache.getRewardedInterstitialAdBody();
        if (adBody != null && (interstitialManager == null || !interstitialManager.isAvailable())) {
            interstitialManager = new InterstitialAdManager(activity, adBody);
        }
    }

    public void releaseInterstitial() {
        if (interstitialManager != null) {
            interstitialManager.clearAdSlot();
        }
    }

    /**
     * Same flow as showRewarded, using the interstitial manager.
     */
    public void showInterstitial(Activity activity, long slotId, AdSlot adSlot, AdRewardListener rewardCallback) {
        if (AdCache.getSlotConfig(slotId) != null) {
            loadInterstitial(activity);
            if (interstitialManager != null && interstitialManager.isAvailable()) {
                interstitialManager.show(activity, slotId, adSlot, rewardCallback);
                return;
            }
        }
        AppState.getInstance().markHandled(adSlot.getAdKey());
        adSlot.onResult(false);
        loadInterstitial(activity);
    }

    // Names CareFragmentActivity uses for the two release methods.
    public void clearInterstitial() { releaseInterstitial(); }
    public void clearRewarded() { releaseRewarded(); }
}
