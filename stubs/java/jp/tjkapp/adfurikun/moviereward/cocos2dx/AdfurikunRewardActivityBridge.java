// Stand-in for the Adfurikun movie-reward SDK's Cocos2d-x bridge (not served by a registry
// here): it follows the activity's lifecycle; the stand-in has no movie to pause or release.
package jp.tjkapp.adfurikun.moviereward.cocos2dx;

import android.app.Activity;

public class AdfurikunRewardActivityBridge {
    public AdfurikunRewardActivityBridge(Activity activity) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
