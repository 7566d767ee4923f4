/*
 * Process-wide mutable state reached through one instance from getInstance: auth token, tracked
 * activities, boolean flags, show and click counters, ad bodies, remote config, a tag stack and
 * handled-key markers. The instance is created by the nested Holder class. Flags get defaults on
 * their first read. isMicrosAdDue and isInstallDay combine the config and install time read from
 * AppPreferences.
 */
package com.galnelor.numerical.utils;

import android.app.Activity;

import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.bean.AppConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppState {
    public String token;
    public List<Activity> activities = new ArrayList<>();
    /**
     * Filled with defaults by initDefaultFlags only while the map is empty.
     */
    public Map<String, Boolean> flags = new HashMap<>();
    public int showCount = 0;
    public int clickCount = 0;

    public List<AdBody> getAdBodies() {
        return adBodies;
    }

    public void setAdBodies(List<AdBody> adBodies) {
        this.adBodies = adBodies;
    }

    public List<AdBody> adBodies;

    /**
     * The "onBackKeyDown" entry acts as an override: while it is true, isHandled returns true for
     * every key.
     */
    public final HashMap<String, Boolean> handledKeys = new HashMap<>();
    /**
     * Null until the first isInstallDay call, which stores the result so recordInstallDate runs
     * once per process.
     */
    public Boolean cachedInstallDay = null;
    /**
     * Used as a stack: pushTag appends, peekTag reads the last entry, and removeTag removes the
     * first equal entry wherever it sits.
     */
    public List<String> tagStack = new ArrayList<>();
    public String label = "";
    public boolean loading = false;
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public AppConfig appConfig;

    /**
     * INSTANCE is built when Holder is first initialized, which happens on the first getInstance
     * call; JVM class initialization runs that once.
     */
    public static class Holder {
        public static final AppState INSTANCE = new AppState();
        public static AppState getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Absent keys count as false; a true "onBackKeyDown" entry makes any key report handled.
     */
    public boolean isHandled(String key) {
        return (handledKeys.get(key) != null && Boolean.TRUE.equals(handledKeys.get(key)))
                || (handledKeys.get("onBackKeyDown") != null && Boolean.TRUE.equals(handledKeys.get("onBackKeyDown")));
    }

    public static AppState getInstance() {
        return Holder.getInstance();
    }

    public final void initDefaultFlags() {
        // Any earlier setFlag call makes the map non-empty and skips the defaults: after
        // setFlag("x", true), getFlag("homeInter") returns false, not true.
        if (flags.size() == 0) {
            flags.put("adPress", false);
            flags.put("homeInter", true);
        }
    }

    public boolean getFlag(String key) {
        initDefaultFlags();
        // Unknown keys read as false.
        if (flags.get(key) != null) {
            return flags.get(key);
        }
        return false;
    }
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Also clears the "onBackKeyDown" override, so every key reverts to its own entry.
     */
    public void resetHandled(String key) {
        handledKeys.put(key, false);
        handledKeys.put("onBackKeyDown", false);
    }
    /**
     * True only when config is set, revenue is at least micros_min, and now is within micros_time
     * days of install. Example: micros_time "3" gives allowedTs = install + 3 × 86400000 = install
     * + 259,200,000 ms. The long literal promotes the product to long.
     */
    public boolean isMicrosAdDue(BigDecimal revenue) {

        if (appConfig != null &&
                (revenue.doubleValue() >= Double.parseDouble(appConfig.getValueByKey("micros_min", "0.0")))) {
            long nowTs = System.currentTimeMillis();
            long installTs = AppPreferences.getInstance().getInstallMillis();
            long allowedTs =
                    installTs +
                            Integer.parseInt(appConfig.getValueByKey("micros_time", "0")) * 86400000L;
            if (nowTs <= allowedTs) {
                // With micros_every "true", every qualifying call returns true; otherwise only the
                // first call on a new day does.
                if(appConfig.getValueByKey("micros_every", "true").equals(("true"))) {
                    return true;
                } else {
                    if(AppPreferences.getInstance().isMicrosNewDay()) {
                        // Saving the date makes later calls on the same day return false.
                        AppPreferences.getInstance().saveMicrosDate();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isInstallDay() {
        if (cachedInstallDay == null) {
            cachedInstallDay = AppPreferences.getInstance().recordInstallDate();
        }
        return cachedInstallDay;
    }

    public void setAppConfig(AppConfig appConfigArgs) {
        this.appConfig = appConfigArgs;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setFlag(String key, boolean value) {
        flags.put(key, value);
    }

    /**
     * Finishes each tracked activity whose local class name lacks "activities";
     * finishSubActivities finishes the complement. The list changes only through removeActivity.
     */
    public void finishOtherActivities() {
        for(Activity activity : activities) {
            if(!activity.getLocalClassName().contains("activities")) {
                activity.finish();
            }
        }
    }

    public void pushTag(String tag) {
        this.tagStack.add(tag);
    }

    public void removeTag(String tag) {
        this.tagStack.remove(tag);
    }

    public String peekTag() {
        // An empty stack yields "" rather than throwing.
        if(this.tagStack.size() == 0) {
            return "";
        }
        return this.tagStack.get(this.tagStack.size() - 1);
    }

    public void finishSubActivities() {
        for(Activity activity : activities) {
            if(activity.getLocalClassName().contains("activities")) {
                activity.finish();
            }
        }
    }

    public void markHandled(String key) {
        handledKeys.put(key, true);
    }



    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public String getLabel() {
        return label;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
