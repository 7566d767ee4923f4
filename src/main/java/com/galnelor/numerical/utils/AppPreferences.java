/*
 * Wraps the SharedPreferences file "pb_care" behind one shared instance, with typed getters and
 * setters and several day-scoped records. The daily records (per-type AdKey, the ChatGPT count,
 * microsEveryDate, openChatGpt) compare a stored day string with today's formatted date and reset
 * or report on a mismatch, so they roll over at local midnight. Every write uses commit(), which
 * writes synchronously on the calling thread. Most methods go through getPrefs, which opens the
 * file lazily from the application context; getLanguage and saveString open the same file through
 * the Context passed in.
 */
package com.galnelor.numerical.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galnelor.numerical.base.CareApplication;
import com.galnelor.numerical.bean.AdKey;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用偏好设置管理类
 * 提供应用配置信息的存储与获取功能
 * 使用单例模式实现
 */
@SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
public class AppPreferences {

    /**
     * SharedPreferences实例，用于存储应用数据
     */
    public SharedPreferences prefs;

    /**
     * 日期格式化对象
     */
    @SuppressLint("SimpleDateFormat")
    public SimpleDateFormat dateKeyFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    /**
     * 内部静态类，用于实现单例模式
     */
    public static class AppPreferencesHolder {
        /**
         * AppPreferences的单例实例
         */
        public static final AppPreferences INSTANCE = new AppPreferences();

        /**
         * The holder class is initialised on first use, and the JVM's class initialisation creates
         * INSTANCE once even under concurrent first calls.
         */
        public static AppPreferences getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取SharedPreferences实例
     * 如果实例为空，则创建新的实例
     *
     * @return SharedPreferences实例
     */
    public final SharedPreferences getPrefs() {
        // The first call opens the file from the application context; later calls reuse the cached
        // instance.
        if (prefs == null) {
            prefs = CareApplication.getAppContext().getSharedPreferences("pb_care", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * 获取指定广告类型当天的 AdKey 记录
     *
     * @param type 广告类型代码
     * @return 返回当天的 AdKey，不存在或不是当天时返回新建并已保存的记录
     */
    public AdKey getAdKey(long type) {
        // Each ad type has its own record, for example type 3 is stored under "adKey3"; saveAdKey
        // builds the same key.
        String key = "adKey" + type;
        String date = dateKeyFormat.format(new Date());
        String prefsString = getPrefs().getString(key, null);
        // Gson returns null for a null string, so a type never saved yet takes the reset branch
        // below.
        AdKey cached = new Gson().fromJson(prefsString, new TypeToken<AdKey>() {
        }.getType());
        // A record whose stored yyyyMMdd day is not today is replaced by a fresh one with both
        // counters at zero, so counts only ever cover the current day.
        if (cached == null || !cached.getKey().equals(date)) {
            AdKey adKey = new AdKey();
            adKey.setKey(date);
            adKey.setPressNum(0);
            adKey.setDisplayNum(0);
            // The fresh record is saved at once, so later reads on the same day return it instead
            // of recreating it.
            getPrefs().edit().putString(key, new Gson().toJson(adKey)).commit();
            return adKey;
        }
        return cached;
    }

    /**
     * 保存广告的 AdKey 记录
     *
     * @param type 广告类型代码
     * @param num  要保存的 AdKey 记录
     */
    public void saveAdKey(long type, AdKey num) {
        String key = "adKey" + type;
        // Overwrites the whole record; callers are expected to pass the object from getAdKey with
        // its day key intact.
        getPrefs().edit().putString(key, new Gson().toJson(num)).commit();
    }

    /**
     * 是否为新的一天（保存的 microsEveryDate 不是今天）
     */
    public boolean isMicrosNewDay() {
        String microsEveryDate = getPrefs().getString("microsEveryDate", "");
        // Uses the dashed yyyy-MM-dd pattern, unlike the yyyyMMdd format elsewhere; saveMicrosDate
        // writes with the same dashed pattern so the two compare.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        return !today.equals(microsEveryDate);
    }

    /**
     * 保存microsEveryDate
     */
    public void saveMicrosDate() {
        getPrefs().edit().putString("microsEveryDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())).commit();
    }

    /**
     * 保存referrer
     */
    public void saveReferrer(String referrer) {
        getPrefs().edit().putString("referrer", referrer).commit();
        // The save time is committed separately and is what getReferrer uses to expire the
        // referrer.
        getPrefs().edit().putLong("referrerSaveTime", System.currentTimeMillis()).commit();
    }

    public void saveTaichiTroas(float r) {
        getPrefs().edit().putFloat("TaichiTroasCache", r).commit();
    }

    public float getTaichiTroas() {
        return getPrefs().getFloat("TaichiTroasCache", 0);
    }

    /**
     * 获取referrer，保存超过 85 天则返回 null
     */
    public String getReferrer() {
        long referrerSaveTime = getPrefs().getLong("referrerSaveTime", 0);
        // 85 days times 86,400,000 ms per day gives 7,344,000,000 ms.
        long l = 7344000000L;
        // An unset save time reads as 0, so the elapsed time is huge and null is returned when no
        // referrer was ever saved.
        if (System.currentTimeMillis() - referrerSaveTime > l) {
            return null;
        }
        return getPrefs().getString("referrer", null);
    }

    /**
     * 读取保存的语言设置，未保存时返回 "ENGLISH"
     */
    public String getLanguage(Context context, String language) {
        // The language argument is the preference key to read, not a language value.
        SharedPreferences prefs = context.getSharedPreferences("pb_care", Context.MODE_PRIVATE);
        String languageKey = prefs.getString(language, null);
        if (languageKey == null) {
            // With this default the method never returns null.
            languageKey = "ENGLISH";
        }
        return languageKey;
    }

    /**
     * 通过给定 Context 保存字符串键值
     */
    public void saveString(Context context, String key, String value) {
        context.getSharedPreferences("pb_care", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * 用户是否选择了语言
     */
    public boolean isLanguageSelected() {
        return getPrefs().getBoolean("selectedLanguage", false);
    }

    /**
     * 设置用户是否选择了语言
     */
    public void setLanguageSelected(boolean b) {
        getPrefs().edit().putBoolean("selectedLanguage", b).commit();
    }

    /**
     * 保存标记键值
     *
     * @param key   键名
     * @param value 标记值
     */
    public void saveBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).commit();
    }

    /**
     * 获取标记状态
     *
     * @param key 标记键名
     * @return 返回标记状态，默认为false
     */
    public boolean getBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * 保存整数键值
     *
     * @param key   键名
     * @param value 整数值
     */
    public void saveInt(String key, int value) {
        getPrefs().edit().putInt(key, value).commit();
    }

    /**
     * 获取整数值
     *
     * @param key 键名
     * @return 返回整数值，默认为0
     */
    public int getInt(String key) {
        return getPrefs().getInt(key, 0);
    }

    /**
     * 保存安装的时的毫秒数
     */
    public void recordInstallMillis() {
        long installMills = getPrefs().getLong("installMills", 0);
        // Only the first call records a time; later calls keep the original install time.
        if (installMills == 0) {
            getPrefs().edit().putLong("installMills", System.currentTimeMillis()).commit();
        }

    }

    /**
     * 获取安装时的毫秒数
     */
    public long getInstallMillis() {
        // Before recordInstallMillis has run, this returns the current time, so the app looks
        // freshly installed.
        return getPrefs().getLong("installMills", System.currentTimeMillis());
    }
    /**
     * 获取ChatGPT使用次数
     *
     * @return 返回今天的使用次数
     */
    public int getChatGptCount() {
        String date = dateKeyFormat.format(new Date());
        String saveDate = getPrefs().getString("chatGptDate", null);
        // On the first read of a new day the stored date and count are reset, so yesterday's uses
        // never carry over.
        if (saveDate == null || !saveDate.equals(date)) {
            getPrefs().edit().putString("chatGptDate", date).commit();
            getPrefs().edit().putInt("chatGptCount", 0).commit();
            return 0;
        }
        return getPrefs().getInt("chatGptCount", 0);
    }

    /**
     * 更新ChatGPT使用次数
     *
     * @param plus 是否增加次数
     */
    public void updateChatGptCount(boolean plus) {
        String date = dateKeyFormat.format(new Date());
        String saveDate = getPrefs().getString("chatGptDate", null);
        // The first update on a new day starts the count at 1 for an increment or 0 for a
        // decrement.
        if (saveDate == null || !saveDate.equals(date)) {
            getPrefs().edit().putString("chatGptDate", date).commit();
            getPrefs().edit().putInt("chatGptCount", plus ? 1 : 0).commit();
        } else {
            int oCount = getPrefs().getInt("chatGptCount", 0);
            if (plus) {
                oCount = oCount + 1;
            } else {
                // A decrement stops at zero, so the count never goes negative.
                if (oCount > 0) {
                    oCount = oCount - 1;
                } else {
                    oCount = 0;
                }
            }
            getPrefs().edit().putInt("chatGptCount", oCount).commit();
        }
    }

    /**
     * 当天是否打开过了chatGpt
     */
    @SuppressLint("SimpleDateFormat")
    public boolean wasChatGptOpenedToday() {
        // An unset time reads as 0, which formats to a day long past, so the result is false until
        // recordChatGptOpen has run.
        long l = getPrefs().getLong("openChatGpt", 0);
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Both times are formatted as yyyyMMdd in the default time zone, so any open earlier the
        // same local day counts.
        if (!sdf.format(new Date(l)).equals(sdf.format(new Date()))) {
            return false;
        }
        return true;
    }

    /**
     * 记录打开chatGpt的时间
     */
    public void recordChatGptOpen() {
        getPrefs().edit().putLong("openChatGpt", System.currentTimeMillis()).commit();
    }

    /**
     * 记录安装日期
     *
     * @return 今天是否为安装当天（首次调用时记录今天并返回true）
     */
    @SuppressLint("SimpleDateFormat")
    public boolean recordInstallDate() {
        String installDate = getPrefs().getString("installDate", null);
        String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Returns true on the day of the first call and on every call that same day, false on any
        // later day.
        if (installDate != null && !installDate.equals(date)) {
            return false;
        }
        // The first call stores today; on the install day itself this rewrites the same value.
        getPrefs().edit().putString("installDate", date).commit();
        return true;
    }

    /**
     * 标记已显示评价
     */
    public void markRateShown() {
        getPrefs().edit().putBoolean("showRate", true).commit();
    }

    /**
     * 检查是否已显示评价
     *
     * @return 如果已显示评价返回true，否则返回false
     */
    public boolean isRateShown() {
        return getPrefs().getBoolean("showRate", false);
    }

    /**
     * 标记接受免责声明
     */
    public void markDisclaimerAccepted() {
        getPrefs().edit().putBoolean("disclaimer", true).commit();
    }

    /**
     * 检查是否已接受免责声明
     *
     * @return 如果已接受免责声明返回true，否则返回false
     */
    public boolean isDisclaimerAccepted() {
        return getPrefs().getBoolean("disclaimer", false);
    }

    /**
     * 获取单例实例
     *
     * @return 返回AppPreferences的单例实例
     */
    public static AppPreferences getInstance() {
        return AppPreferencesHolder.getInstance();
    }

}
