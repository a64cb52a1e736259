// Stand-in for Google Mobile Ads (not served by a registry here): the SDK's entry point, handing
// out rewarded videos that load at once and play straight through to their reward.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        // The stand-in network needs no set-up.
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideo();
    }

    private static final class RewardedVideo implements RewardedVideoAd {
        private RewardedVideoAdListener listener;
        private boolean loaded;

        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        public void loadAd(String adUnitId, AdRequest request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    loaded = true;
                    listener.onRewardedVideoAdLoaded();
                }
            });
        }

        public boolean isLoaded() {
            return loaded;
        }

        /**
         * Every event fires inside show(), whereas the SDK reports them later as the video plays.
         */
        public void show() {
            if (!loaded) {
                return;
            }
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewardedVideoCompleted();
            listener.onRewarded(new RewardItem() {
            });
            listener.onRewardedVideoAdClosed();
        }
    }
}
