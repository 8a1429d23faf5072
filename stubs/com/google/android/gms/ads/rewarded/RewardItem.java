// Stand-in for AdMob's RewardItem (Google Mobile Ads SDK): the reward a player earned.
package com.google.android.gms.ads.rewarded;

/**
 * Lacks getType, getAmount.
 */
public interface RewardItem {
}
