package com.galnelor.numerical.utils;

/**
 * SharedPreferences键管理接口
 * 定义应用中使用的常量键名和标识
 */
public interface PrefKeys {
    /**
     * 周起始日偏好设置键
     */
    static final String weekStartKey = "spWeekStart";

    /**
     * 语言设置偏好设置键
     */
    static final String languageKey = "spLanguage";

    /**
     * 日期类型偏好设置键
     */
    static final String dateTypeKey = "spDateType";

    /**
     * 时间类型偏好设置键
     */
    static final String timeTypeKey = "spTimeType";

    /**
     * 广告点击偏好设置键
     */
    static final String adPressKey = "adPress";

    /**
     * 用户信息保存偏好设置键
     */
    static final String saveUserKey = "spSaveUser";

    static final String backKeyDownKey = "onBackKeyDown";

    static final String homeInterKey = "homeInter";

    static final String guideKey = "spGuide";

    /**
     * Values repeat across groups (weekStartMonday and flagB1 are both 1), so a bare value does not
     * tell which group it belongs to. DateUtils compares the stored week-start setting with
     * weekStartMonday to pick a Monday start.
     */
    static final int weekStartMonday = 1;

    static final int flagA2 = 2;

    static final int flagA4 = 4;

    static final int flagB1 = 1;

    static final int flagB3 = 3;

    static final int flagB4 = 4;

    static final int flagC2 = 2;

    static final int flagC3 = 3;

    static final int flagC5 = 5;

    static final int option1024 = 1024;

    static final int option2000 = 2000;

    static final int option2001 = 2001;

    static final int option2002 = 2002;

    static final int option2003 = 2003;

    static final int option2004 = 2004;

    static final int option2005 = 2005;
}
