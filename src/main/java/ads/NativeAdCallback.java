/*
 * Callback contract through which NativeAdLoader and NativeAdManager report native ad outcomes.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * 原生广告回调接口
 */
public interface NativeAdCallback {

    void onShow();

    boolean isReady();

    void onResult(boolean success, NativeAd nativeAd);

    void onDismiss();

}
