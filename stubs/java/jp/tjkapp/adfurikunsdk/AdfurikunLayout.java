// Stand-in for the Adfurikun ad SDK (not served by a registry here): a rotating panel ad that
// shows a plain placeholder.
package jp.tjkapp.adfurikunsdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdfurikunLayout extends FrameLayout {
    private boolean rotating;

    public AdfurikunLayout(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(156, 39, 176));
    }

    public void setAdfurikunAppKey(String appKey) {
        // The stand-in serves the same placeholder for every app key.
    }

    public void onResume() {
    }

    public void startRotateAd() {
        rotating = true;
    }

    public void stopRotateAd() {
        rotating = false;
    }

    public void restartRotateAd() {
        rotating = true;
    }

    public void nextAd() {
        // One placeholder, so the next ad looks like the last.
    }
}
