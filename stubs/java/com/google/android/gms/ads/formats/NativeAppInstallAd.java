// Stand-in for Google Mobile Ads (not served by a registry here): the app-install native ad
// format, which the stand-in network does not serve.
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
