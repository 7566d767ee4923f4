/*
 * Caller-side hook that learns whether an ad was shown; by default it is not ready and has an
 * empty key.
 */
package app.ads.reward;

public abstract class AdSlot {
    public boolean isReady() { return false; }
    public void showAd() {
    }
    public abstract void onResult(boolean success);
    public String getAdKey() { return ""; }
}
