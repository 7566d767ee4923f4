/*
 * Abstract callback for one ad request; subclasses may override waiting, deferral notice and
 * request id.
 */
package ads.interstitial;

// 广告请求回调
public abstract class AdRequestCallback {
    public abstract void onResult(boolean fromCache);

    public boolean shouldWait() {
        return false;
    }  // 默认不需要等待

    public void onDeferred() {
    } //  延迟加载时回调

    public String getAdId() {
        return "";
    }
}
