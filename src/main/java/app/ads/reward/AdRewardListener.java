/*
 * Called when the user earns the reward of a shown ad.
 */
package app.ads.reward;

public interface AdRewardListener {
    void onRewarded();
}
