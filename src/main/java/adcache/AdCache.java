package adcache;

import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.bean.AdKey;
import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.EventIdTable;

import java.util.HashMap;
import java.util.List;

/**
 * Ad placement config over the server ad list (AppState.adBodies). Each AdBody is one placement,
 * keyed by its id (getTimestamp), the ids of EventIdTable. The kind of a placement is the
 * EventIdTable group its id is in: 2000 open, 2001 interstitial, 2002 native, 2004 rewarded,
 * 2005 rewarded interstitial. Per-kind show and click counts are kept per day in AdKey.
 */
public class AdCache {

    /**
     * A loaded ad counts as usable for one hour from its load time.
     */
    public static final long AD_VALID_MILLIS = 3600000L;

    public static AdBody getAdBody(long id) {
        List<AdBody> adBodies = AppState.getInstance().getAdBodies();
        if (adBodies != null) {
            for (AdBody adBody : adBodies) {
                if (adBody.getPlacementId() == id) return adBody;
            }
        }
        return null;
    }

    public static HashMap<String, Long> placementIds(int type) {
        switch (type) {
            case 2000: return EventIdTable.Companion.getOpenIds();
            case 2001: return EventIdTable.Companion.getInterIds();
            case 2002: return EventIdTable.Companion.getNativeIds();
            case 2004: return EventIdTable.Companion.getReportRewardIds();
            default: return EventIdTable.Companion.getInterReportRewardIds();
        }
    }

    /**
     * The first placement of the kind in the ad list: its ad unit is the one loaded for the kind.
     */
    public static AdBody getLoadBody(int type) {
        List<AdBody> adBodies = AppState.getInstance().getAdBodies();
        if (adBodies != null) {
            for (AdBody adBody : adBodies) {
                if (placementIds(type).containsValue(adBody.getPlacementId())) return adBody;
            }
        }
        return null;
    }

    public static boolean isEnabled(int type) {
        return getLoadBody(type) != null;
    }

    public static void recordEvent(int type, long id, boolean clicked) {
        AdKey adKey = AppPreferences.getInstance().getAdKey(type);
        if (clicked) {
            adKey.setPressNum(adKey.getPressNum() + 1);
        } else {
            adKey.setDisplayNum(adKey.getDisplayNum() + 1);
        }
        AppPreferences.getInstance().saveAdKey(type, adKey);
    }

    public static boolean isNotExpired(long loadTime) {
        return System.currentTimeMillis() - loadTime < AD_VALID_MILLIS;
    }

    /**
     * False for users that came from a Facebook campaign (install referrer), whose ad requests
     * follow the fb_* config keys.
     */
    public static boolean useGoogleAds() {
        String referrer = AppPreferences.getInstance().getReferrer();
        return referrer == null || !referrer.contains("facebook");
    }

    /**
     * The V1 ids are used only while the ad list names the V1 cold-open placement.
     */
    public static boolean useLongIds() {
        return getAdBody(EventIdTable.ID_COLD_OPEN_V1) == null;
    }

    // Names the callers use for the members above.
    public static AdBody getCachedAd(long id) { return getAdBody(id); }
    public static AdBody getSlotConfig(long id) { return getAdBody(id); }
    public static AdBody getConfig(long id) { return getAdBody(id); }
    public static AdBody getAd(long id) { return getAdBody(id); }
    public static AdBody findAdBody(long id) { return getAdBody(id); }
    public static AdBody getOpenAdBody() { return getLoadBody(2000); }
    public static AdBody getInterstitialBody() { return getLoadBody(2001); }
    public static AdBody getNativeAdBody() { return getLoadBody(2002); }
    public static AdBody getRewardedAdBody() { return getLoadBody(2004); }
    public static AdBody getRewardedInterstitialAdBody() { return getLoadBody(2005); }
    public static boolean isAdEnabled(int type) { return isEnabled(type); }
    public static void recordAdEvent(int type, long id, boolean clicked) { recordEvent(type, id, clicked); }
    public static void reportEvent(int type, long id, boolean clicked) { recordEvent(type, id, clicked); }
    public static boolean isLoadValid(long loadTime) { return isNotExpired(loadTime); }
    public static boolean isAdFresh(long loadTime) { return isNotExpired(loadTime); }
    public static boolean isFresh(long loadTime) { return isNotExpired(loadTime); }
    public static boolean isGoogleFirst() { return useGoogleAds(); }
    public static boolean isGoogleSource() { return useGoogleAds(); }

    // The report screens: the rewarded-interstitial and the rewarded placement config.
    public static AdBody getInterstitialRewardAd() { return getAdBody(EventIdTable.Companion.getEventId("inter_report_reward")); }
    public static AdBody getRewardedAd() { return getAdBody(EventIdTable.Companion.getEventId("report_reward")); }
}
