// Stand-in for Google Mobile Ads (not served by a registry here): a native ad with a headline, a
// call to action and one image, and no video.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/**
 * Concrete and built from three given assets here; in the library it is abstract.
 */
public class UnifiedNativeAd {
    private final String headline;
    private final String callToAction;
    private final List<NativeAd.Image> images;
    private final VideoController videoController = new VideoController();

    public UnifiedNativeAd(String headline, String callToAction, Drawable image) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.images = Collections.singletonList(new NativeAd.Image(image));
    }

    public String getHeadline() {
        return headline;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
