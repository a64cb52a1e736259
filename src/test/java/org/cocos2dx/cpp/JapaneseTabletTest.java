/*
 * Runs AppActivity as a Japanese tablet, where no native ads are created and four Adfurikun side
 * panels take their places. The test checks each panel's position and height against its design
 * rect, then checks that the panel show and hide calls act on their own panel only.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.await;
import static org.cocos2dx.cpp.AppActivityTest.children;
import static org.cocos2dx.cpp.AppActivityTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On a tablet in Japanese the four side panels stand where a phone has native ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-sw600dp-w600dp-h960dp")
public class JapaneseTabletTest {
    @Test
    public void panelsOneToFourAreLaidOutHiddenAndShownByThePanelCalls() throws Exception {
        AppActivity activity = launch().get();
        // Tablets get no native ads at all.
        assertTrue(children(activity, UnifiedNativeAdView.class).isEmpty());
        // Index 0 is the header, so indexes 1 to 4 are panels one to four in the order they were
        // added.
        List<AdfurikunLayout> panels = children(activity, AdfurikunLayout.class).subList(1, 5);
        float[][] rects = {
                AppActivity.getCGRectArray(320, 358, 280, 168),
                AppActivity.getCGRectArray(320, 643, 142, 85.200005F),
                AppActivity.getCGRectArray(320, 350, 242, 145.20001F),
                AppActivity.getCGRectArray(231, 624, 105, 63.000004F)};
        for (int i = 0; i < 4; i++) {
            View panel = panels.get(i);
            assertEquals(View.INVISIBLE, panel.getVisibility());
            assertArrayEquals(new float[] {rects[i][0], rects[i][1]},
                    new float[] {panel.getTranslationX(), panel.getTranslationY()}, 1e-4F);
            // The height is the rect height truncated to whole pixels.
            assertEquals((int) rects[i][3], panel.getLayoutParams().height);
        }

        AppActivity.showPanelView1();
        AppActivity.showPanelView4();
        await(() -> panels.get(0).getVisibility() == View.VISIBLE && panels.get(3).getVisibility() == View.VISIBLE);
        // Panel two stays hidden because only panels one and four were shown.
        assertEquals(View.INVISIBLE, panels.get(1).getVisibility());
        AppActivity.hidePanelView1();
        AppActivity.hidePanelView4();
        await(() -> panels.get(0).getVisibility() == View.INVISIBLE && panels.get(3).getVisibility() == View.INVISIBLE);
    }
}
