package app.ads.sdk;

/**
 * Lookup keys for ad settings. Spelling and case must match exactly.
 */
public class AdConfigKeys {
    /** 应用 ID */
    public static final String APP_ID = "appid";
    /** 广告位 ID */
    public static final String PLACEMENT_ID = "placementID";
    /** 用户 ID */
    public static final String USER_ID = "userId";
    /** 广告方向 */
    public static final String AD_ORIENTATION = "adOrientation";
}
