/*
 * Keeps one shared InterstitialLoader and routes show requests to it. show answers false unless
 * the ad switch is on and an AdBody matches the placement. Otherwise it refreshes the loader
 * through preload and lets a ready loader answer, marking the callback's id handled in AppState
 * before each false answer.
 */
package ads.interstitial;

import android.app.Activity;

import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.utils.AppState;

import adcache.AdCache;

public class InterstitialHelper {

    public InterstitialLoader loader;

    /**
     * Nested holder class, so the JVM creates the singleton only when getInstance first touches
     * it.
     */
    public static class InstanceHolder {
        public static final InterstitialHelper INSTANCE = new InterstitialHelper();

        public static InterstitialHelper getInstance() {
            return INSTANCE;
        }
    }

    public static InterstitialHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public void release() {
        if (loader != null) {
            loader.clearPendingCallback();
        }
    }

    public void preload(Activity act) {
        final AdBody adBody = AdCache.getInterstitialBody();
        if (adBody != null) {
            // A loader that is still requesting counts as ready, so it is never replaced mid-load;
            // only a null loader or one whose ad failed, was consumed or is no longer valid is
            // replaced.
            if (loader == null || !loader.isAdReady()) {
                loader = new InterstitialLoader(act, adBody);
            }
        }
    }

    public void show(Activity act, long placementId, AdRequestCallback callback) {
        final boolean adSwitch = AdCache.isEnabled(2001);
        final AdBody adConfig = adSwitch ? AdCache.findAdBody(placementId) : null;

        // When the ad type is switched off or no body matches placementId, the caller is answered false
        // but the next ad is still preloaded.
        if (!adSwitch || adConfig == null) {
            AppState.getInstance().markHandled(callback.getAdId());
            callback.onResult(false);
            preload(act);
            return;
        }

        preload(act);

        if (loader != null && loader.isAdReady()) {
            loader.showAd(act, placementId, callback);
        } else {
            AppState.getInstance().markHandled(callback.getAdId());
            callback.onResult(false);
            preload(act);
        }
    }
}
