// Stand-in for Google Mobile Ads (not served by a registry here): the video of a native ad; the
// stand-in network's native ads carry none.
package com.google.android.gms.ads;

public final class VideoController {
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // No video, so there are no video events to report.
    }

    /**
     * Always false in this stub.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
