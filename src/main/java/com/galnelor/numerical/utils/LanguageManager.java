package com.galnelor.numerical.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.galnelor.numerical.R;
import com.galnelor.numerical.bean.LugBody;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LanguageManager {

    /**
     * Matching compares getLanguage() and takes the first hit, so order matters; initLanguage prefers
     * an entry whose country also matches. Both Chinese entries have language "zh", and a zh-TW
     * system picks TRADITIONAL_CHINESE there. Indonesian uses the
     * legacy code "in", which is what Locale reports for Indonesian. Arrays.asList gives a
     * fixed-size list, so add or remove throws UnsupportedOperationException.
     */
    public static List<LugBody> languages = Arrays.asList(
            new LugBody("ENGLISH", R.string.english, R.mipmap.us, Locale.ENGLISH),
            new LugBody("PORTUGUESE", R.string.portuguese, R.mipmap.pt, new Locale("pt", "", "")),
            new LugBody("HINDI", R.string.hindi, R.mipmap.in, new Locale("hi", "", "")),
            new LugBody("SPANISH", R.string.spanish, R.mipmap.es, new Locale("es", "", "")),
            new LugBody("INDONESIAN", R.string.indonesian, R.mipmap.id, new Locale("in", "", "")),
            new LugBody("THAI", R.string.thai, R.mipmap.th, new Locale("th", "", "")),
            new LugBody("SIMPLIFIED_CHINESE", R.string.zh_r_cn, R.mipmap.cn, Locale.SIMPLIFIED_CHINESE),
            new LugBody("FRENCH", R.string.french, R.mipmap.fr, Locale.FRENCH),
            new LugBody("TRADITIONAL_CHINESE", R.string.zh_r_tw, R.mipmap.tw, Locale.TRADITIONAL_CHINESE),
            new LugBody("GERMAN", R.string.german, R.mipmap.de, Locale.GERMAN),
            new LugBody("JAPANESE", R.string.japanese, R.mipmap.jp, Locale.JAPANESE),
            new LugBody("KOREAN", R.string.korean, R.mipmap.kr, Locale.KOREAN),
            new LugBody("TURKEY", R.string.turkey, R.mipmap.tr, new Locale("tr", "", "")),
            new LugBody("ITALIAN", R.string.italian, R.mipmap.it, Locale.ITALIAN),
            new LugBody("NEDERLANDS", R.string.nederlands, R.mipmap.nl, new Locale("nl", "", "")),
            new LugBody("SVENSKA", R.string.svenska, R.mipmap.se, new Locale("sv", "", "")),
            new LugBody("NORSK", R.string.norsk, R.mipmap.no, new Locale("no", "", "")),
            new LugBody("DANISH", R.string.danish, R.mipmap.dk, new Locale("da", "", "")),
            new LugBody("FINNISH", R.string.finnish, R.mipmap.fi, new Locale("fi", "", "")),
            new LugBody("POLISH", R.string.polish, R.mipmap.pl, new Locale("pl", "", "")),
            new LugBody("ROMANIAN", R.string.romanian, R.mipmap.ro, new Locale("ro", "", "")),
            new LugBody("CZECH", R.string.czech, R.mipmap.cz, new Locale("cs", "", "")),
            new LugBody("ARABIC", R.string.arabic, R.mipmap.sa, new Locale("ar", "", "")),
            new LugBody("VIETNAMESE", R.string.vietnamese, R.mipmap.vn, new Locale("vi", "", "")),
            new LugBody("RUSSIA", R.string.russia, R.mipmap.ru, new Locale("ru", "", ""))
    );

    /**
     * Lazily created holder. All of LanguageManager's members are static, so the instance carries
     * no state.
     */
    public static class LanguageManagerHolder {
        public static final LanguageManager INSTANCE = new LanguageManager();

        public static LanguageManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 初始化语言设置并根据 SDK 版本适配语言上下文（语言设置核心函数）
     * <p>
     * 该方法的主要作用是：
     * 1. 获取用户通过 SharedPreferences 保存的语言设置（key 为 PrefKeys.languageKey）。
     * 2. 如果用户未设置语言，则遍历预定义的语言列表（languages），尝试根据系统语言匹配一个可用语言。
     * 3. 如果系统语言无法匹配，则默认设置为英语（ENGLISH）。
     * 4. 将选定的语言 key 重新保存到 SharedPreferences 中，以确保后续调用使用统一的语言配置。
     * 5. 根据 Android 版本决定使用 Context 配置方式：
     * - Android 7.1 (API 25) 及以上版本，使用 createLocaleContext 创建应用本地化后的 Context。
     * - 低于 API 25 的版本，使用 applyLocale 直接在当前 Context 上设置语言。
     *
     * @param context 原始的 Context，用于初始化应用语言设置。
     * @return 经过语言设置处理后的 Context，供 Activity 或 Fragment 使用，确保界面显示正确的本地化字符串。
     */
    public static Context initLanguage(Context context) {
        // 1. 从 SharedPreferences 中读取用户存储的语言设置
        String savedLanguage = AppPreferences.getInstance().getLanguage(context, PrefKeys.languageKey);
        if (savedLanguage == null) {
            // 2. 获取系统当前语言
            Locale systemLanguage = getSystemLocale();
            // 3. 遍历预定义的语言列表，尝试匹配系统语言
            for (int i = 0; i < languages.size(); i++) {
                if (TextUtils.equals(languages.get(i).getLocale().getLanguage(), systemLanguage.getLanguage())) {
                    // 4. 如果匹配到，则保存该语言的 key
                    if (savedLanguage == null) {
                        savedLanguage = languages.get(i).getKey();
                    }
                    if (TextUtils.equals(languages.get(i).getLocale().getCountry(), systemLanguage.getCountry())) {
                        savedLanguage = languages.get(i).getKey();
                        break;
                    }
                }
            }
        }
        if (savedLanguage == null) {
            savedLanguage = "ENGLISH";
        }
        // The resolved key is written back on every call, even when it was just read.
        AppPreferences.getInstance().saveString(context, PrefKeys.languageKey, savedLanguage);
        // From API 25 the caller receives a new Context built from the changed configuration.
        // Below that, the given Context itself is returned after its configuration is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return createLocaleContext(context, savedLanguage);
        } else {
            return applyLocale(context, savedLanguage);
        }
    }

    /**
     * Within initLanguage this is reached only below API 25, so there its API 24 branch runs on
     * 7.0 alone. Below API 24 the locale is set on the Configuration and pushed through
     * updateConfiguration.
     */
    public static Context applyLocale(Context context, String key) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        Locale targetLocale = localeForKey(key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Bootstrap.initialize();
            config.setLocales(LocaleListFactory.toLocaleList(new Locale[]{targetLocale}));
            res.updateConfiguration(config, res.getDisplayMetrics());
            return context;
        } else {
            config.locale = targetLocale;
        }
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context;
    }

    /**
     * An exact key match is tried first. An unknown key falls back to the system locale itself,
     * region included, when its language is listed; e.g. fr-CA yields fr_CA, not Locale.FRENCH.
     * Otherwise the result is English.
     */
    public static Locale localeForKey(String key) {
        for (int i = 0; i < languages.size(); i++) {
            if (TextUtils.equals(languages.get(i).getKey(), key)) {
                return languages.get(i).getLocale();
            }
        }
        Locale systemLanguage = getSystemLocale();
        for (int i = 0; i < languages.size(); i++) {
            if (TextUtils.equals(languages.get(i).getLocale().getLanguage(), systemLanguage.getLanguage())) {
                return systemLanguage;
            }
        }
        return Locale.ENGLISH;
    }

    /**
     * 更新当前应用的语言设置
     * <p>
     * 该方法根据用户选择的语言 key，将应用的语言设置更新为对应的 Locale，
     * 并更新 Resources 的 Configuration，以便后续界面使用正确的语言资源。
     * <p>
     * 详细步骤：
     * 1. 获取当前应用的 Resources 和原始的 Configuration 对象。
     * 2. 根据传入的 key 从 localeForKey(key) 中获取对应的 Locale 对象。
     * 3. 根据 Android 版本分别处理：
     * - Android 7.0 (API 24) 及以上：
     * a. 调用 Bootstrap.initialize()。
     * b. 设置 Configuration 的 LocaleList。
     * - 低于 Android 7.0：
     * a. 直接设置 Configuration 的语言为目标 Locale。
     * 4. 更新 Resources 的 Configuration。
     */
    public static void updateLocale(Context context, String key) {
        // Changes the given context's resources in place and stores nothing; changeLanguage is
        // what persists the key.
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        Locale targetLocale = localeForKey(key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Bootstrap.initialize();
            config.setLocales(LocaleListFactory.toLocaleList(new Locale[]{targetLocale}));
        } else {
            config.setLocale(targetLocale);
        }
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * 切换应用的语言设置（在用户点击切换语言时调用）
     * <p>
     * 该方法执行以下操作：
     * 1. 将用户选择的语言 key 保存到 SharedPreferences 中，以便下次应用启动时使用该语言。
     * 2. 更新当前应用的语言资源，即调用 updateLocale(context, key) 方法重新设置语言上下文。
     * 3. 调用 AppState.getInstance().finishSubActivities()。
     *
     * @param context 调用此方法时的上下文，用于获取系统资源和重新设置语言
     * @param key     用户选择的语言标识符，例如 "ENGLISH"、"PORTUGUESE" 等
     */
    public static void changeLanguage(Context context, String key) {
        // The key is saved first so that activities created afterwards resolve the same language
        // through initLanguage.
        AppPreferences.getInstance().saveString(context, PrefKeys.languageKey, key);
        updateLocale(context, key);
        AppState.getInstance().finishSubActivities();
    }

    /**
     * 获取系统当前语言
     *
     * @return 返回系统的首选 Locale 对象，包含语言信息
     */
    public static Locale getSystemLocale() {
        Locale appLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem() reflects the device setting, not the app's override. Entry 0
            // is the user's first preference.
            appLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            appLocale = Locale.getDefault();
        }
        return appLocale;
    }

    /**
     * 为指定的 Context 创建一个配置了当前应用语言的新 Context（适用于 SDK 25+）
     * <p>
     * 详细步骤：
     * 1. 获取传入 Context 的当前配置（Configuration）。
     * 2. 根据传入的语言 key 调用 localeForKey(key) 方法获取对应的 Locale 对象。
     * 3. 调用 Bootstrap.initialize()。
     * 4. 将 Configuration 的语言设置更新为目标 Locale（通过 LocaleList）。
     * 5. 调用 context.createConfigurationContext(config) 方法创建一个新的 Context，
     * 该 Context 中的资源（如字符串、布局等）将基于新的语言配置加载。
     *
     * @param context 当前的 Context，用于获取资源和配置。
     * @param key     用户选择的语言标识，如 "ENGLISH"、"PORTUGUESE" 等。
     * @return 返回一个新的 Context，其语言配置已更新为指定语言。
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    public static Context createLocaleContext(Context context, String key) {
        // Does not call updateConfiguration. Strings resolve in the new language through the
        // returned Context.
        Configuration config = context.getResources().getConfiguration();
        Locale targetLocale = localeForKey(key);
        Bootstrap.initialize();
        config.setLocales(LocaleListFactory.toLocaleList(new Locale[]{targetLocale}));
        return context.createConfigurationContext(config);
    }

    public static LanguageManager getInstance() {
        return LanguageManagerHolder.getInstance();
    }
}
