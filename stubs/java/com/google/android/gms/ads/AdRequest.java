// Stand-in for Google Mobile Ads (not served by a registry here): a request to the stand-in
// network, which serves every request, test device or not.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
