// Stand-in for the Cocos2d-x engine's activity: the engine (its GL view and renderer) is not
// rebuilt here. It gives the activity a FrameLayout as its content, where the game's view would
// go, so the views that AppActivity adds land on the screen.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
