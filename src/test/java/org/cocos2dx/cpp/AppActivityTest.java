/*
 * Drives AppActivity through Robolectric the way the game and Android drive it: static calls stand
 * in for the game, lifecycle and key events for Android, and assertions read the resulting views,
 * dialogs, alarms, notifications, started intents and log lines. The game's calls take effect on
 * the main looper, and the stub ad network also posts its loads there, so launch and await keep
 * idling that looper until the expected state appears. The messages AppActivity logs under the tag
 * "cocos2dcpp" serve as the record of what reached the game, and gameLog collects them in order.
 * The helpers are static so the Japanese tests reuse them.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.tjkapp.adfurikunsdk.AdfurikunLayout;

import org.cocos2dx.jamms.baby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The jobs of AppActivity on a phone in English, driven as the game and Android drive them. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Purchase data naming the product AppActivity sells; paid() puts it under the extra that
     * onActivityResult reads.
     */
    static final String PAID = "{\"productId\":\"" + AppActivity.PRODUCT_ID + "\",\"orderId\":\"GPA.1\"}";

    /**
     * Starts AppActivity as Android does, up to its first window focus, and runs the looper until
     * the banners that onCreate hides from threads of their own are hidden.
     */
    static ActivityController<AppActivity> launch() throws InterruptedException {
        // setup() runs create through resume, and the focus change that follows triggers the
        // layout AppActivity does at first focus.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.windowFocusChanged(true);
        List<View> banners = new ArrayList<>(children(controller.get(), AdView.class));
        // Only the first AdfurikunLayout, the header, is a banner; get(0) throws if launch added
        // none.
        banners.add(children(controller.get(), AdfurikunLayout.class).get(0));
        await(() -> banners.stream().allMatch(banner -> banner.getVisibility() == View.INVISIBLE));
        return controller;
    }

    /** Runs the main looper until the game's call, posted from its own thread, has taken effect. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Five seconds in nanoseconds, measured on nanoTime because it never jumps with the wall
        // clock.
        long end = System.nanoTime() + 5_000_000_000L;
        while (true) {
            // Idling runs every task posted so far, including ad loads the stubs post and calls
            // the game posted from its threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked only after the condition, so a state that appears right at the deadline
            // still passes.
            assertTrue("timed out", System.nanoTime() < end);
            // The pause gives the posting threads time to queue their work before the next idle.
            Thread.sleep(5);
        }
    }

    /**
     * Only direct children of the content view are scanned, in the order they were added, so the
     * indexes used in the tests depend on that order.
     */
    static <T extends View> List<T> children(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<T> found = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                found.add(type.cast(content.getChildAt(i)));
            }
        }
        return found;
    }

    static List<String> gameLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cocos2dcpp")) {
            messages.add(item.msg);
        }
        return messages;
    }

    static Intent paid() {
        return new Intent().putExtra("INAPP_PURCHASE_DATA", PAID);
    }

    @Test
    public void launchAddsHiddenBannersKeepsScreenOnAndRestoresAPurchase() throws Exception {
        AppActivity activity = launch().get();
        assertEquals(2, children(activity, AdView.class).size());
        assertEquals(1, children(activity, AdfurikunLayout.class).size());
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(new File(activity.getFilesDir(), "share").isDirectory());
        assertTrue(ShadowLog.getLogsForTag("IAB").stream().anyMatch(l -> l.msg.equals("購入済みアイテムの取得成功")));
        assertTrue(ShadowLog.getLogsForTag("debug").stream().anyMatch(l -> l.msg.equals("onAdLoaded()")));
        assertTrue(AppActivity.isLoadedRewardedVideoAd());

        // The purchase made here must be restored by the next launch, which has to report it to
        // the game as one "savePay" and nothing else.
        AppActivity.purchase();
        activity.onActivityResult(10001, Activity.RESULT_OK, paid());
        ShadowLog.clear();
        launch();
        assertEquals(List.of("savePay"), gameLog());
    }

    @Test
    public void footerBannerShowsAndHides() throws Exception {
        // Index 0 is the footer and index 1 the header, following the order in which onCreate adds
        // the two AdViews.
        AdView footer = children(launch().get(), AdView.class).get(0);
        AppActivity.showFooterBanner();
        await(() -> footer.getVisibility() == View.VISIBLE);
        AppActivity.hideFooterBanner();
        await(() -> footer.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void headerBannersShowApartAndHideTogether() throws Exception {
        AppActivity activity = launch().get();
        AdView header = children(activity, AdView.class).get(1);
        AdfurikunLayout adHeader = children(activity, AdfurikunLayout.class).get(0);
        AppActivity.showHeaderBanner();
        await(() -> header.getVisibility() == View.VISIBLE);
        // Showing the AdView header must leave the Adfurikun header hidden, since each has its own
        // show call.
        assertEquals(View.INVISIBLE, adHeader.getVisibility());
        AppActivity.showHeaderAdBanner();
        await(() -> adHeader.getVisibility() == View.VISIBLE);
        // One hide call must hide both headers.
        AppActivity.hideHeaderBanner();
        await(() -> header.getVisibility() == View.INVISIBLE && adHeader.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void rewardedVideoRewardsAndReloads() throws Exception {
        launch();
        assertTrue(AppActivity.isLoadedRewardedVideoAd());
        AppActivity.showRewardedVideoAd();
        // The stub video plays straight through to its close, so the finish flag is set, and after
        // that the ad must report as loaded again.
        await(AppActivity::isFinishRewardedVideoAd);
        assertTrue(AppActivity.isLoadedRewardedVideoAd());
    }

    @Test
    public void interstitialShowsAndTheNextLoadsOnClose() throws Exception {
        launch();
        AppActivity.showIntersAd();
        // The stub interstitial appears as a dialog, so the latest dialog serves as evidence that
        // the ad is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog first = ShadowDialog.getLatestDialog();
        // Dismissing the dialog closes the ad, and idling runs the load that follows, so a second
        // show can succeed.
        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        AppActivity.showIntersAd();
        // A new dialog, different from the first, proves that a freshly loaded ad was shown.
        await(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adfurikunPopupShowsAndItsCloseReachesTheActivity() throws Exception {
        launch();
        // The popup is shown at once, without a posted step, so the test asserts right after the
        // call with no await.
        AppActivity.showAdfurikunPopup();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(AppActivity.INTERSAD_TITLEBAR_TEXT, shadowOf(popup).getTitle().toString());
        popup.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // onAdfurikunIntersAdClose releases every popup, so none is left to show.
        AppActivity.showAdfurikunPopup();
        // The latest dialog is still the cancelled one and is not showing, so the second call
        // showed nothing.
        assertSame(popup, ShadowDialog.getLatestDialog());
        assertFalse(popup.isShowing());
    }

    @Test
    public void phoneLaysOutThreeHiddenNativeAdsOnceAtFirstFocus() throws Exception {
        ActivityController<AppActivity> controller = launch();
        List<UnifiedNativeAdView> ads = children(controller.get(), UnifiedNativeAdView.class);
        assertEquals(3, ads.size());
        // Design-space rects whose scales are the target width over 640, for example 280 / 640 =
        // 0.4375 for the first ad.
        float[][] rects = {
                AppActivity.getCGRectArray(320, 358, 640, 480),
                AppActivity.getCGRectArray(320, 643, 640, 480),
                AppActivity.getCGRectArray(320, 350, 640, 480)};
        float[] scales = {280 / 640F, 142 / 640F, 242 / 640F};
        for (int i = 0; i < 3; i++) {
            UnifiedNativeAdView ad = ads.get(i);
            assertEquals(View.INVISIBLE, ad.getVisibility());
            // Each ad is placed at the rect's x and y and scaled equally on both axes.
            assertArrayEquals(new float[] {rects[i][0], rects[i][1], scales[i], scales[i]},
                    new float[] {ad.getTranslationX(), ad.getTranslationY(), ad.getScaleX(), ad.getScaleY()}, 1e-4F);
            assertEquals((int) rects[i][2], ad.getLayoutParams().width);
            // The stub loader names its ads "Ad 1" to "Ad 3" in load order, so this checks that
            // each slot got the ad loaded for it.
            assertEquals("Ad " + (i + 1), ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        }
        // An English phone has only the header Adfurikun view and no fourth panel.
        assertEquals(1, children(controller.get(), AdfurikunLayout.class).size());

        // A second focus must not lay out the ads again; the count stays at three.
        controller.windowFocusChanged(false).windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, children(controller.get(), UnifiedNativeAdView.class).size());
    }

    @Test
    public void panelCallsShowAndHideTheSlotsNativeAdAndSlotsFiveAndSixDoNothing() throws Exception {
        AppActivity activity = launch().get();
        List<UnifiedNativeAdView> ads = children(activity, UnifiedNativeAdView.class);
        AppActivity.showPanelView1();
        AppActivity.showPanelView2();
        AppActivity.showPanelView3();
        AppActivity.showPanelView4();
        // Only three native ads exist on this phone, so calls for slots four to six must change
        // nothing and must not throw.
        AppActivity.showPanelView5();
        AppActivity.showPanelView6();
        await(() -> ads.stream().allMatch(ad -> ad.getVisibility() == View.VISIBLE));
        AppActivity.hidePanelView1();
        AppActivity.hidePanelView2();
        AppActivity.hidePanelView3();
        AppActivity.hidePanelView4();
        AppActivity.hidePanelView5();
        AppActivity.hidePanelView6();
        await(() -> ads.stream().allMatch(ad -> ad.getVisibility() == View.INVISIBLE));
    }

    @Test
    public void purchaseReachesTheGameOnlyWhenPaid() throws Exception {
        AppActivity activity = launch().get();
        // Clearing the log leaves only messages caused by this test.
        ShadowLog.clear();
        AppActivity.purchase();
        AppActivity.purchase();
        // Two purchase calls followed by a cancelled result must send nothing to the game.
        activity.onActivityResult(10001, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(), gameLog());
        AppActivity.purchase();
        activity.onActivityResult(10001, Activity.RESULT_OK, paid());
        // A paid result reaches the game exactly once.
        assertEquals(List.of("savePay"), gameLog());
    }

    @Test
    public void localNotificationFiresADayLaterAndIsCancelled() throws Exception {
        AppActivity activity = launch().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        long now = System.currentTimeMillis();
        AppActivity.push("come back", 0, 7);
        // A second push under the same id 7 replaces the first, leaving one alarm that carries the
        // newer message.
        AppActivity.push("see you", 0, 7);
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The alarm fires 86,400,000 ms, one day, after the push, within one second of now.
        assertEquals(now + 86_400_000L, alarm.triggerAtTime, 1_000);
        assertEquals(LocalNotificationReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Firing the alarm delivers its broadcast to LocalNotificationReceiver, and idling lets
        // that delivery run.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(7);
        assertEquals("see you", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The title is the app_name string, which is "Baby" in the English resources.
        assertEquals("Baby", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(AppActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // Cancelling by the same id must remove the alarm.
        AppActivity.deletePush(7);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void jumpUrlOpensTheUrl() throws Exception {
        AppActivity activity = launch().get();
        AppActivity.jumpUrl("https://example.org/app");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/app"), opened.getData());
    }

    @Test
    public void tweetSharesTheTextOrOpensTheTweetUrlWhenNothingTakesTheShare() throws Exception {
        AppActivity activity = launch().get();
        AppActivity.openTweetDialog("I scored 10");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("I scored 10", share.getStringExtra(Intent.EXTRA_TEXT));

        Intent tweet = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://twitter.com/intent/tweet?text=I%20scored%2010ストアで検索！"));
        // With checkActivities on, Robolectric throws for an intent that nothing resolves, and
        // only the tweet URL resolves here, so the share fails and the fallback URL is opened.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(tweet, new ResolveInfo());
        shadowOf(activity.getApplication()).checkActivities(true);
        AppActivity.openTweetDialog("I scored 10");
        assertEquals(tweet.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backKeyIsRecordedAndNeverFinishes() throws Exception {
        AppActivity activity = launch().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(AppActivity.isBackKeySelected());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Releasing the key keeps the flag set, and the activity must not finish.
        assertTrue(AppActivity.isBackKeySelected());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        // Any other key press clears the flag.
        assertFalse(AppActivity.isBackKeySelected());
    }

    @Test
    public void navigationBarIsHiddenOnResume() throws Exception {
        ActivityController<AppActivity> controller = launch();
        View decor = controller.get().getWindow().getDecorView();
        // Clearing the flags forces resume to set them again.
        decor.setSystemUiVisibility(0);
        controller.pause().resume();
        // Exact equality requires these two flags and no others.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
                decor.getSystemUiVisibility());
    }

    @Test
    public void destroyDisposesBillingAndDropsALateResult() throws Exception {
        ActivityController<AppActivity> controller = launch();
        AppActivity.purchase();
        ShadowLog.clear();
        controller.pause().stop().destroy();
        // Destroy disposes of the billing helper and nulls the static field.
        assertNull(AppActivity.mHelper);
        // A result that arrives after destroy must not reach the game.
        controller.get().onActivityResult(10001, Activity.RESULT_OK, paid());
        assertEquals(List.of(), gameLog());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void cgRectMapsTheDesignSpaceOntoA1080x1920Window() throws Exception {
        launch();
        assertArrayEquals(new float[] {-0.85F, -199.44F, 1081.69F, 811.27F},
                AppActivity.getCGRectArray(320, 358, 640, 480), 0.01F);
    }
}
