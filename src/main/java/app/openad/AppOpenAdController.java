/*
 * Holds one shared AppOpenAdManager and, for each show request, either passes it to the manager or
 * reports failure at once. A failed request also starts a load, so a later request may find an ad.
 * release detaches the pending callback from the manager.
 */
package app.openad;

import android.app.Activity;

import adcache.AdCache;

import com.galnelor.numerical.bean.AdBody;

public class AppOpenAdController
{
    public static class InstanceHolder
    {
        public static final AppOpenAdController INSTANCE = new AppOpenAdController();
        public static AppOpenAdController getInstance()
        {
            return INSTANCE;
        }
    }

    public static AppOpenAdController getInstance()
    {
        return InstanceHolder.getInstance();
    }

    public AppOpenAdManager manager ;

    public void show(Activity activity , long placementId , AdShowCallback callback)
    {
        if(AdCache.isEnabled(2000) && AdCache.getConfig(placementId) != null && manager != null && manager.isAdAvailable())
        {
            manager.show(activity , placementId , callback);
        }
        else
        {
            // Failure is reported before loading, so the caller does not wait on this request.
            callback.onComplete(false);
            loadAd(activity);
        }
    }

    public boolean isShowing()
    {
        return manager != null && manager.showing ;
    }

    public void loadAd(Activity activity)
    {
        AdBody adBody = AdCache.getOpenAdBody();
        // Keeps a manager that is still loading or holds a fresh ad, so a second load does not
        // start.
        if(adBody != null && (manager == null || !manager.isAdAvailable()))
        {
            manager = new AppOpenAdManager(activity , adBody);
        }
    }

    public void release()
    {
        if(manager != null)
        {
            manager.clearCallback();
        }
    }
}
