// Stand-in for Google Mobile Ads (not served by a registry here): the reward a rewarded video
// grants.
package com.google.android.gms.ads.reward;

/**
 * Library's getType and getAmount are absent here.
 */
public interface RewardItem {
}
