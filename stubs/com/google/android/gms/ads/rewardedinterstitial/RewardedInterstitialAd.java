// Stand-in for Google Mobile Ads (not served here): only the members this app calls.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * A plain placeholder rewarded interstitial: a load answers at once on the main looper; show
 * reports shown, impression and a paid event of no value, gives the reward, then dismissed.
 */
public class RewardedInterstitialAd extends FullScreenAd {

    private RewardedInterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, final RewardedInterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedInterstitialAd()));
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        play(rewardListener == null ? null : () -> rewardListener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
