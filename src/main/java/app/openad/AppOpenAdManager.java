/*
 * Loads one app-open ad as soon as it is constructed and shows it when a show request and a loaded
 * ad meet, whichever comes first. show stores the activity, placement and callback. If the ad is
 * still loading and the callback isReady, show only calls onDismiss, and the load callback later
 * calls show again with the stored values. All five full-screen events clear appOpenAd, so an ad
 * is not reused after its first event.
 */
package app.openad;

import android.app.Activity;

import androidx.annotation.NonNull;

import adcache.AdCache;
import adrevenue.PaidEventListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.galnelor.numerical.base.okhttps.HealthApi;
import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.HealthUtils;

public class AppOpenAdManager
{
    public AppOpenAd appOpenAd;
    public long loadTime = 0;

    public Activity activity;

    public boolean loading = false;
    public long placementId = 0;
    /**
     * Set when show hands the ad to the SDK; dismissal passes it to onShowResult and then clears
     * it.
     */
    public boolean showing = false;
    public boolean clicked = false;
    public String mediationAdapter = null;
    public AdBody adBody;
    public AdShowCallback callback;

    public AppOpenAdManager(Activity activity , AdBody adBody)
    {
        // Stays true until a load callback runs, so isAdAvailable reports true while the request
        // is in flight.
        this.loading = true;
        this.activity = activity ;
        this.adBody = adBody ;

        HealthUtils.ignoreDebugMessage("请求 -> 开屏 -> " + adBody.getImageUrl() + " " + this.adBody.getAdUnitId());
        HealthApi.getInstance().reportEvent("Request", this.adBody.getPlacementId(), "", mediationAdapter);
        // loadCallback and fullScreenCallback are field initializers, which Java runs before this
        // constructor body, so they are not null here.
        AppOpenAd.load(this.activity, this.adBody.getAdUnitId(), new AdRequest.Builder().build(), loadCallback);
    }

    public AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback()
    {
        @Override
        public void onAdLoaded(AppOpenAd ad)
        {
            mediationAdapter = ad.getResponseInfo().getMediationAdapterClassName();
            HealthUtils.ignoreDebugMessage("请求 -> 开屏 -> 成功 : " + mediationAdapter);

            appOpenAd = ad;
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            appOpenAd.setOnPaidEventListener(new PaidEventListener(adBody, mediationAdapter));

            loadTime = System.currentTimeMillis();
            loading = false;
            // Delivers the ad to a request that arrived during loading. With no stored callback,
            // or a handled one, show does nothing and the ad waits for the next request.
            AppOpenAdManager.this.show(activity, placementId, callback);

            HealthApi.getInstance().reportEvent("Matched", adBody.getPlacementId(), "", mediationAdapter);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError)
        {
            HealthUtils.ignoreDebugMessage("请求 -> 开屏 -> 失败 -> " + loadAdError.getMessage());
            appOpenAd = null;
            loading = false;
            // A waiting callback gets onComplete(false) here, since appOpenAd is null and loading
            // is now false.
            AppOpenAdManager.this.show(activity, placementId, callback);
            HealthApi.getInstance().reportEvent("Unmatched", adBody.getPlacementId(), loadAdError.getMessage(), mediationAdapter);
        }
    };

    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback()
    {
        @Override
        public void onAdClicked()
        {
            appOpenAd = null;
            AppState.getInstance().setFlag("adPress", true);

            if (!clicked)
            {
                clicked = true;
                AdCache.recordEvent(2000, placementId, true);
                HealthApi.getInstance().reportEvent("Click", placementId, "", mediationAdapter);
            }
        }

        @Override
        public void onAdDismissedFullScreenContent()
        {
            appOpenAd = null;
            if (callback != null)
            {
                // True only if show took the display branch and no show failure cleared it.
                callback.onShowResult(showing);
            }
            showing = false;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError)
        {
            appOpenAd = null;
            showing = false;
            if (callback != null)
            {
                callback.onShowResult(false);
            }
        }

        @Override
        public void onAdImpression()
        {
            appOpenAd = null;
            AdCache.recordEvent(2000, placementId, false);
            HealthApi.getInstance().reportEvent("Show", placementId, "", mediationAdapter);
        }

        @Override
        public void onAdShowedFullScreenContent()
        {
            appOpenAd = null;
        }
    };

    public void show(Activity activity, long placementId, AdShowCallback callback)
    {
        this.activity = activity ;

        this.placementId = placementId ;
        this.callback = callback ;

        // 已加载则展示；仍在加载且回调可等待时通知等待；否则直接回调未展示
        if(this.callback != null && !this.callback.handled)
        {
            if(this.appOpenAd != null)
            {
                showing = true ;
                this.callback.handled = true ;
                // handled is set first, so a later show from the load callback skips this
                // callback. onComplete(true) runs before the SDK show call.
                this.callback.onComplete(true);
                this.appOpenAd.show(this.activity);
            }
            else
            {
                // Waiting happens only for a callback that opts in through isReady while the load
                // is pending; otherwise the request fails at once.
                if(this.callback.isReady() && loading)
                {
                    this.callback.onDismiss();
                }
                else
                {
                    showing = false;
                    this.callback.handled = true;
                    this.callback.onComplete(false);
                }
            }
        }
    }

    public boolean isAdAvailable()
    {
        // && binds tighter than ||, so an in-flight load counts as available whatever loadTime is.
        // A loaded ad counts only while AdCache.isFresh accepts its load time.
        return loading || appOpenAd != null && AdCache.isFresh(loadTime);
    }

    public void clearCallback()
    {
        // Load callbacks that arrive later find no callback, so show skips them.
        this.callback = null ;
    }
}
