/*
 * Runs AppActivity under Japanese resources on a phone, checking that the Japanese build lays out
 * a hidden fourth panel alongside the three native ads, and that a purchase made before billing is
 * set up reaches the game as an alert.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppActivityTest.children;
import static org.cocos2dx.cpp.AppActivityTest.gameLog;
import static org.cocos2dx.cpp.AppActivityTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A phone in Japanese: native ads plus the fourth panel, and the alert the game shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja")
public class JapanesePhoneTest {
    @Test
    public void phoneAlsoLaysOutPanelFour() throws Exception {
        AppActivity activity = launch().get();
        assertEquals(3, children(activity, UnifiedNativeAdView.class).size());
        List<AdfurikunLayout> layouts = children(activity, AdfurikunLayout.class);
        // In Japanese a second AdfurikunLayout, panel four, follows the header at index 0.
        assertEquals(2, layouts.size());
        View panel4 = layouts.get(1);
        assertEquals(View.INVISIBLE, panel4.getVisibility());
        float[] rect = AppActivity.getCGRectArray(231, 624, 105, 63.000004F);
        assertArrayEquals(new float[] {rect[0], rect[1]},
                new float[] {panel4.getTranslationX(), panel4.getTranslationY()}, 1e-4F);
    }

    @Test
    public void purchaseBeforeBillingIsSetUpAlertsInJapanese() {
        // Only create runs here, so billing has not finished setting up and purchase falls back to
        // the alert.
        Robolectric.buildActivity(AppActivity.class).create();
        AppActivity.purchase();
        assertEquals(List.of("showAlert: あなたの端末ではサブスクリプション購入はできません。"), gameLog());
    }
}
