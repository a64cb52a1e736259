// Stand-in for Google Mobile Ads (not served by a registry here): a banner that shows a
// solid-colour placeholder of its size once its ad has loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        // The stand-in network serves every ad unit alike.
    }

    /**
     * Loads even without an ad unit id, where the SDK throws.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                float density = getResources().getDisplayMetrics().density;
                int width = adSize.width < 0 ? getResources().getDisplayMetrics().widthPixels
                        : (int) (adSize.width * density);
                View placeholder = new View(getContext());
                placeholder.setBackgroundColor(adSize == AdSize.BANNER ? Color.rgb(255, 152, 0)
                        : Color.rgb(0, 150, 136));
                removeAllViews();
                addView(placeholder, new LayoutParams(width, (int) (adSize.height * density),
                        Gravity.CENTER));
            }
        });
    }
}
