// Stand-in for Google Mobile Ads (not served by a registry here): the content native ad format,
// which the stand-in network does not serve.
package com.google.android.gms.ads.formats;

/**
 * No comment needed.
 */
public abstract class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
