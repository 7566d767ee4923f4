package app.ads.sdk;

import android.content.Context;

import com.vungle.ads.InitializationListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 广告 SDK 接口 */
public interface AdSdk {

    /** 初始化 SDK
     * @param context 上下文
     * @param appId 应用id
     * @param callback 初始化回调 */
    void initialize(@NotNull Context context, @NotNull String appId, @NotNull InitializationListener callback);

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
