// Stand-in for Google Mobile Ads (not served by a registry here): loads native ads from the
// stand-in network, each a plain placeholder ad handed to the unified listener on the main
// thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private static final int[] COLOURS = {
            Color.rgb(233, 30, 99), Color.rgb(33, 150, 243), Color.rgb(139, 195, 74)};

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;

    private AdLoader(Builder builder) {
        unifiedListener = builder.unifiedListener;
    }

    public void loadAds(AdRequest request, final int count) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // Always delivers exactly count ads and never fails, whereas the real loader can
                // deliver fewer ads or report a failure.
                for (int i = 0; i < count; i++) {
                    unifiedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Ad " + (i + 1),
                            "Open", new ColorDrawable(COLOURS[i % COLOURS.length])));
                }
            }
        });
    }

    public static final class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedListener;

        /**
         * The stub ignores the context and the ad unit id.
         */
        public Builder(Context context, String adUnitId) {
        }

        /**
         * The real builder registers this listener for app-install ads; the stub drops it, so only
         * unified ads are delivered.
         */
        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            return this;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.unifiedListener = listener;
            return this;
        }

        /**
         * The real builder keeps this listener for load failures and clicks; the stub discards it.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
