// Stand-in for Google Mobile Ads (not served here): only the members this app calls.
package com.google.android.gms.ads.rewarded;

/** The reward handed to OnUserEarnedRewardListener; the app reads nothing from it. */
public interface RewardItem {
}
