/*
 * Keeps a single shared NativeAdLoader and decides when to start a new request and whether a
 * caller gets an ad. loadAd starts a request only when no loader exists or the current one is
 * unavailable, so an in-flight request or an unused fresh ad is reused.
 */
package ads;

import android.app.Activity;

import com.galnelor.numerical.bean.AdBody;

import adcache.AdCache;

/**
 * 原生广告加载管理工具类
 */
public class NativeAdManager {

    public NativeAdLoader loader;

    public static class InstanceHolder {
        public static final NativeAdManager INSTANCE = new NativeAdManager();

        public static NativeAdManager getInstance() {
            return INSTANCE;
        }
    }

    public static NativeAdManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void loadAd(Activity activity) {
        AdBody adBody = AdCache.getNativeAdBody();
        if (adBody != null) {
            if (loader == null || !loader.isAdAvailable()) {
                loader = new NativeAdLoader(activity, adBody);
            }
        }
    }

    public void showAd(Activity activity, long adPosition, NativeAdCallback callback) {
        if (AdCache.isEnabled(2002)) {
            if (AdCache.getAd(adPosition) != null) {
                // Replaces a used or stale loader first, so the check below sees the newest
                // request.
                loadAd(activity);
                if (loader != null && loader.isAdAvailable()) {
                    callback.onShow();
                    loader.update(activity, adPosition, callback);
                    return;
                }
            }
        }
        callback.onResult(false, null);
        loadAd(activity);
    }

}
