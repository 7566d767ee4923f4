package app.ads.sdk;

import android.content.Context;

import com.vungle.ads.rECrr_2;

import annotations.NotNull;
import annotations.Nullable;

/** 广告 SDK 接口 */
public interface AdSdk {

    /** 初始化 SDK
     * @param context 上下文
     * @param appId 应用id
     * @param callback 初始化回调 */
    void initialize(@NotNull Context context, @NotNull String appId, @NotNull rECrr_2 callback);

    /** 获取 竞价令牌
     * @param context 上下文 */
    @Nullable
    String getBidToken(@NotNull Context context);

    /** 获取 SDK 版本号 */
    @NotNull
    String getSdkVersion();

    /** 检查 SDK 是否已初始化 */
    boolean isInitialized();
}
