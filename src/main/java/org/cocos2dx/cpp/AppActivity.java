/*
 * Hosts the cocos2d-x game in an Android activity and gives the native game code static entry
 * points for ads, in-app purchase, local notifications, links and sharing. onCreate must run
 * first, because it stores the activity in the static fields me and sContext that most static
 * methods use. It also starts billing setup, builds the AdMob header and footer banners, an
 * Adfurikun header banner, the AdMob and Adfurikun interstitials and a rewarded video, and starts
 * their loads. Ad slots that depend on screen size are built later, in onWindowFocusChanged: AdMob
 * native ads on phones, or AdfurikunLayout panels for a Japanese locale. The static show and hide
 * methods post their view changes through mHandler. Flags such as isLoadedRewardedVideoAd,
 * _isFinish and backKeySelected are written by SDK and key callbacks and polled by the game
 * through static getters.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jp.tjkapp.adfurikun.moviereward.cocos2dx.AdfurikunRewardActivityBridge;
import jp.tjkapp.adfurikunsdk.AdfurikunIntersAd;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;
import jp.tjkapp.adfurikunsdk.OnAdfurikunIntersAdFinishListener;

import org.cocos2dx.jamms.baby.R;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.IabHelper;
import org.cocos2dx.lib.IabResult;
import org.cocos2dx.lib.Inventory;
import org.cocos2dx.lib.Purchase;

/**
 * Implements the Adfurikun interstitial finish listener so that showAdfurikunPopup can pass this
 * activity as the callback target; the cast there works because me is always set to this activity
 * in onCreate.
 */
public class AppActivity extends Cocos2dxActivity implements OnAdfurikunIntersAdFinishListener{
    /**
     * Height in dp of the Adfurikun header banner. onCreate converts it to pixels with the display
     * density and derives the width as 6.4 times that pixel height.
     */
    private static final int AD_HEIGHT = 50;
    public final static String HEADER_BANNER_ID = "";
    public final static String FOOTER_BANNER_ID = "";

    /**
     * Adfurikun app keys for the side panels; onWindowFocusChanged passes PANEL_ID_N to
     * createPanelView when it builds _panelViewN.
     */
    public final static String PANEL_ID_1 = "YOUR_ADFURIKUN_PANEL_APP_ID";
    public final static String PANEL_ID_2 = "YOUR_ADFURIKUN_PANEL_APP_ID";
    public final static String PANEL_ID_3 = "YOUR_ADFURIKUN_PANEL_APP_ID";
    public final static String PANEL_ID_4 = "YOUR_ADFURIKUN_PANEL_APP_ID";
    public final static String PANEL_ID_5 = "YOUR_ADFURIKUN_PANEL_APP_ID";
    public final static String PANEL_ID_6 = "YOUR_ADFURIKUN_PANEL_APP_ID";

    public final static String INTERSTITIAL_ID = "YOUR_ADFURIKUN_INTERSTITIAL_APP_ID";

    /**
     * Set in onCreate and returned by getContext; it stays null until an instance has been
     * created.
     */
    private static Context sContext;

    public static final int NUMBER_OF_ADS = 5;
    /**
     * Next free slot in _nativeAdViewList and index into the size and scale lists;
     * populateUnifiedNativeAdView reads it, then adds one for each native ad it places.
     */
    private int _count = 0;
    /**
     * Written by dispatchKeyEvent on every key event and read through isBackKeySelected; it is
     * true only while the latest key event was a back-key down or up.
     */
    private static boolean backKeySelected = false;
    private static RewardedVideoAd mRewardedVideoAd;
    private AdLoader adLoader;
    /**
     * Bound to the looper of the thread that loads this class. The static show and hide methods
     * post their view work here, so calls that arrive from the game thread run the view changes on
     * that looper instead.
     */
    private static Handler mHandler = new Handler();
    /**
     * Reward state polled through isFinishRewardedVideoAd. onRewardedVideoStarted clears it and
     * onRewarded sets it, so it stays true after the ad closes until the next video starts.
     */
    private static boolean _isFinish = false;
    /**
     * Cached readiness of the rewarded video; onRewardedVideoAdLoaded sets it and
     * onRewardedVideoAdClosed clears it before reloading.
     */
    private static boolean isLoadedRewardedVideoAd = false;
    AdfurikunRewardActivityBridge mAdfurikunRewardBridge;

    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    private List<Object> mRecyclerViewItems =
            new ArrayList<>();

    static {
        // Loads the native game library that supplies the bodies of the native methods declared
        // here: provideIncentive, isJapan, showAlert, showFrameLayer and savePay.
        System.loadLibrary("cocos2dcpp");
    }

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    /**
     * SKU that purchase() launches and that the startup inventory query looks up; a finished or
     * already owned purchase with this SKU leads to savePay().
     */
    static final String PRODUCT_ID = "org.cocos2dx.jamms.baby.remove.ads";
    static IabHelper mHelper; //購入クラス

    /**
     * The running activity, set in onCreate. The static methods reach the window, system services
     * and startActivity through it, so they need onCreate to have run before they are called.
     */
    private static Cocos2dxActivity me = null;
    private static float FOOTER_BANNER_Y = 0;
    private static AdView _footerBannerView = null;
    private static float HEADER_BANNER_Y = 0;
    private static AdView _headerBannerView = null;

    private static AdfurikunLayout _panelView1= null;
    private static AdfurikunLayout _panelView2= null;
    private static AdfurikunLayout _panelView3= null;
    private static AdfurikunLayout _panelView4= null;
    private static AdfurikunLayout _panelView5= null;
    private static AdfurikunLayout _panelView6= null;

    /**
     * Six slots filled in arrival order by populateUnifiedNativeAdView. For slot N-1, the
     * showPanelViewN and hidePanelViewN pair acts on this view instead of the Adfurikun panel
     * whenever it is non-null.
     */
    private static FrameLayout[] _nativeAdViewList;
    /**
     * Rows 0 to 2 receive {translationX, translationY, width, height} pixel rectangles from
     * getCGRectArray. Element [0][0] still being zero tells onWindowFocusChanged that the rows
     * have not been filled yet.
     */
    private static float[][] _nativeAdViewSizeList;
    /**
     * Per-slot scale applied to the native ad views, which are laid out 640 design units wide. The
     * factors make the drawn width match the 280, 142 and 242 design widths of panels 1 to 3.
     */
    private static float[] _nativeAdViewScaleList;

    /**
     * Adfurikun header banner created in onCreate; showHeaderAdBanner shows it and
     * hideHeaderBanner hides it together with the AdMob header.
     */
    private static AdfurikunLayout _headerAdBannerView= null;

    //広告
    private static final String ADMOB_REWARD_ID = "YOUR_ADMOB_REWARD_UNIT_ID";
    private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    private static final String ADMOB_NATIVE_ADVANCE_UNIT_ID = "YOUR_ADMOB_NATIVE_UNIT_ID";


    //setupAdfurikun-----------------------------------------------------------------
    void setupAdfurikunLayout(AdfurikunLayout panelView, String adfurikun_app_id){
        //adfurikun_app_id：アドフリクンIDをセットする
        //startRotateAD：広告の動的切り替えを許可する。
        panelView.setAdfurikunAppKey(adfurikun_app_id);
        // Rotation starts here so the layout begins fetching ads. createPanelView stops it right
        // after this call, and the showPanelViewN methods restart it when a panel is shown.
        panelView.startRotateAd();
        panelView.onResume();
    }

    public static native void provideIncentive();
    /**
     * Returns the cached flag. When the flag is false it also queues a fresh loadAd and returns
     * false, so the game can keep polling and gets true on a later call, once
     * onRewardedVideoAdLoaded has run.
     */
    public static boolean isLoadedRewardedVideoAd(){
        if(isLoadedRewardedVideoAd){
            return true;
        }
        //ここを通る場合、isLoadedRewardedVideoAdは確実にfalse;
        new Thread(new Runnable() {
            public void run() {
                // The short-lived thread only posts to mHandler; loadAd itself runs on the
                // handler's looper. The same thread-then-post pattern is used by every show and
                // hide method below.
                mHandler.post(new Runnable() {
                    public void run() {
                        mRewardedVideoAd.loadAd(ADMOB_REWARD_ID,
                                new AdRequest.Builder().build());
                    }
                });
            }
        }).start();
        return false;
    }
    /**
     * Exposes _isFinish to the game side. It is true from the reward callback until the next
     * rewarded video starts.
     */
    public static boolean isFinishRewardedVideoAd(){
        return _isFinish;
    }
    /**
     * Shows the rewarded video on mHandler's looper without checking readiness first; the game is
     * expected to have seen isLoadedRewardedVideoAd return true.
     */
    public static void showRewardedVideoAd(){
        new Thread(new Runnable() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        mRewardedVideoAd.show();
                    }
                });
            }
        }).start();
    }
    /**
     * Shows Adfurikun interstitial index 0 and passes this activity as the finish listener, so
     * onAdfurikunIntersAdClose runs when it closes. Unlike the other show methods, it calls the
     * SDK directly on the caller's thread without going through mHandler.
     */
    public static void showAdfurikunPopup(){
        AdfurikunIntersAd.showIntersAd(me, 0, (AppActivity) me);
    }
    /**
     * Makes the footer AdView visible again after the hideFooterBanner call at the end of
     * onCreate; hideFooterBanner reverses only the visibility.
     */
    public static void showFooterBanner(){
        new Thread(new Runnable() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        _footerBannerView.requestLayout();
                        _footerBannerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();
    }
    public static void hideFooterBanner(){
        new Thread(new Runnable() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        _footerBannerView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }).start();
    }
    /**
     * Shows only the AdMob header banner. The Adfurikun header has its own showHeaderAdBanner,
     * while hideHeaderBanner hides both.
     */
    public static void showHeaderBanner(){
        new Thread(new Runnable() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        _headerBannerView.requestLayout();
                        _headerBannerView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();
    }
    /**
     * Shows the Adfurikun header banner and restarts the rotation that hideHeaderBanner stops;
     * onCreate never starts it, so rotation first begins here.
     */
    public static void showHeaderAdBanner(){
        new Thread(new Runnable() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        _headerAdBannerView.requestLayout();
                        _headerAdBannerView.setVisibility(View.VISIBLE);
                        _headerAdBannerView.restartRotateAd();
                    }
                });
            }
        }).start();
    }
    /**
     * Hides both header banners and stops the Adfurikun header's rotation; onCreate calls this
     * once so that both headers start hidden.
     */
    public static void hideHeaderBanner(){
        new Thread(new Runnable() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        _headerBannerView.setVisibility(View.INVISIBLE);
                        _headerAdBannerView.stopRotateAd();
                        _headerAdBannerView.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }).start();
    }

    /**
     * Converts a rectangle, given by its centre (x, y) and size in the 640x1136 design space, into
     * pixel {translationX, translationY, width, height} for a view anchored BOTTOM|LEFT. The decor
     * view must already be measured; at height 0 the scale is 0 and every value collapses to 0,
     * which is why onWindowFocusChanged is where this is called.
     */
    public static float[] getCGRectArray(float x, float y, float width, float height) {
        View view = me.getWindow().getDecorView();
        // Maps a point from a 640x1136 portrait design space to view pixels. The scale follows the
        // view height only and the leftover width or height is split evenly as side margins.
        // With a 1080x1920 decor view: scale = 1920/1136 ≈ 1.690, side margin =
        // (1080 - 640*1.690)/2 ≈ -0.85, top margin = 0.
        float scale = view.getHeight()/1136.0F;
        // Negative when the screen is narrower than the 640:1136 ratio, which shifts every
        // position left by half of the overflow.
        float marginX = (view.getWidth()-640.0F*scale)/2.0F;
        // Works out to 0, apart from float rounding, because scale is derived from the same
        // height.
        float marginY = (view.getHeight()-1136.0F*scale)/2.0F;
        // x and y are centres, so half the scaled size is subtracted to reach the left and bottom
        // edges. y counts upward from the bottom, and the negated translation moves the view up.
        // Example at 1080x1920 with (320, 358, 280, 168): translationX = 180*1.690 - 0.85 ≈ 303.4,
        // translationY = -(274*1.690) ≈ -463.1, and the size is about 473.2 x 283.9.
        return new float[] { (float)(x*scale-0.5*width*scale)+marginX, -((float)(y*scale-0.5*height*scale)+marginY),width*scale,height*scale};
    }

    /**
     * Builds a hidden AdfurikunLayout at a pixel rect from getCGRectArray and returns it. The
     * panelView argument is replaced by a new instance, so callers must assign the return value to
     * their field. After setup the layout is stopped and made invisible, and the showPanelViewN
     * methods later restart its rotation.
     */
    public AdfurikunLayout createPanelView(AdfurikunLayout panelView, float[] rect, String adfurikunAppKey)
    {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)rect[2], (int)rect[3]);
        // The BOTTOM|LEFT anchoring matches getCGRectArray, whose translations are measured from
        // the bottom-left corner.
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        panelView= new AdfurikunLayout(me.getApplicationContext());
        panelView.setTranslationY(rect[1]);
        panelView.setTranslationX(rect[0]);
        me.addContentView(panelView, params);
        setupAdfurikunLayout(panelView, adfurikunAppKey);
        panelView.stopRotateAd();
        panelView.setVisibility(View.INVISIBLE);
        return panelView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //購入
        // base64 encoded public key for in-app billing
        mHelper = new IabHelper(this,"YOUR_BASE64_ENCODED_PUBLIC_KEY");
        MobileAds.initialize(this,
                ADMOB_APP_ID);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        // Setup runs asynchronously. When billing is ready, the owned-items query runs, and if
        // PRODUCT_ID is found, savePay is called, so an earlier purchase is restored on each
        // onCreate.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d("IAB", "セットアップ完了");
                if (!result.isSuccess()) {
                    Log.d("IAB", "セットアップ失敗");
                    return;
                }
                // onDestroy disposes mHelper and sets it to null, so a setup callback that arrives
                // after teardown stops here.
                if (mHelper == null) return;
                //所有アイテム情報の取得
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });
        //ここまで購入------------------------
        me = this;
        // me and sContext are assigned here, after billing setup has started; setNavigationbarHide
        // a few lines down already depends on me.
        sContext = this;
        // Static fields outlive the activity instance, so any back-key state left by an earlier
        // instance is cleared here.
        AppActivity.setBackKeySelected(false);
        mAdfurikunRewardBridge = new AdfurikunRewardActivityBridge(this);
        me.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppActivity.setNavigationbarHide();

        String adfurikunAdID = "";

        // Six native slots match the six show/hide pairs. The four zero-filled size rows act only
        // as the "not yet measured" marker until onWindowFocusChanged replaces rows 0 to 2.
        AppActivity._nativeAdViewList = new FrameLayout[6];
        AppActivity._nativeAdViewSizeList = new float[4][5];

        // mkdirs returns false when the directory already exists; the result is ignored, so
        // repeated launches continue normally.
        new File(me.getFilesDir(), "share").mkdirs();

        //タブレット判定
        boolean isTablet = false;
        // A smallest screen width of 600dp or more counts as a tablet. This decides the banner
        // size here and the choice between native ads and panels in onWindowFocusChanged.
        if(this.getResources().getConfiguration().smallestScreenWidthDp >= 600){
            isTablet = true;
        }

        //バナー表示画面下ーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーー
        FrameLayout.LayoutParams adParams_F =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams_F.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        _footerBannerView = new AdView(this);
        // SMART_BANNER adapts to the screen width. Non-tablet devices at API 18 (JELLY_BEAN_MR2)
        // or lower get the fixed BANNER size instead.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 || isTablet){
            _footerBannerView.setAdSize(AdSize.SMART_BANNER);
        } else {
            _footerBannerView.setAdSize(AdSize.BANNER);
        }
        _footerBannerView.setAdUnitId("YOUR_ADMOB_FOOTER_BANNER_UNIT_ID");//取得した広告ユニットIDを設定

        // Requests from the listed test device IDs receive test ads instead of live ones.
        AdRequest adRequest_F = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice("Test Device ID")
                .build();
        _footerBannerView.loadAd(adRequest_F);
        _footerBannerView.setBackgroundColor(Color.TRANSPARENT);
        // Added as an overlay above the game view, wrap-content and anchored bottom-centre. It
        // stays hidden until showFooterBanner because hideFooterBanner runs at the end of this
        // setup.
        me.addContentView(_footerBannerView, adParams_F);

        //バナー表示画面上ーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーー
        FrameLayout.LayoutParams adParams_H =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams_H.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        _headerBannerView = new AdView(this);
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 || isTablet){
            _headerBannerView.setAdSize(AdSize.SMART_BANNER);
        } else {
            _headerBannerView.setAdSize(AdSize.BANNER);
        }
        _headerBannerView.setAdUnitId("YOUR_ADMOB_HEADER_BANNER_UNIT_ID");//取得した広告ユニットIDを設定

        AdRequest adRequest_H = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice("Test Device ID")
                .build();
        _headerBannerView.loadAd(adRequest_H);
        _headerBannerView.setBackgroundColor(Color.TRANSPARENT);
        me.addContentView(_headerBannerView, adParams_H);

        //ヘッダーのアドフリくんレイアウト----------------------------------------------------------
        {
            // The pixel height is 50dp times density, rounded by the +0.5 before the int cast; the
            // width is 6.4 times that, minus 3. At density 3.0: height = (int)150.5 = 150 and
            // width = (int)(150.5*6.4) - 3 = 963 - 3 = 960.
            final float scale = this.getResources().getDisplayMetrics().density;
            float adHeight = AD_HEIGHT * scale + 0.5F;
            adParams_H = new FrameLayout.LayoutParams(
                    (int)(adHeight * 6.4)-3,
                    (int)(adHeight)
            );
            adParams_H.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            _headerAdBannerView = new AdfurikunLayout(me.getApplicationContext());
            _headerAdBannerView.setTranslationY(0);
            me.addContentView(_headerAdBannerView, adParams_H);
            _headerAdBannerView.setAdfurikunAppKey(adfurikunAdID);
            // No startRotateAd call is made for the header; showHeaderAdBanner calls
            // restartRotateAd when the header is shown.
            _headerAdBannerView.onResume();
        }
        // Both hides go through mHandler, so they take effect after the posted task runs, not
        // synchronously inside onCreate.
        hideFooterBanner();
        hideHeaderBanner();

        //フルスクリーン広告
        AdfurikunIntersAd.addIntersAdSetting(AppActivity.this, INTERSTITIAL_ID, INTERSAD_TITLEBAR_TEXT, INTERSAD_CUSTOM,  INTERSAD_DEFAULT_MAX, "", "");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        // A closed ad triggers a reload so the next showIntersAd call has one ready; a failed load
        // is only logged.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("debug", "onAdLoaded()");
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d("debug", "onAdFailedToLoad()");
            }
            @Override
            public void onAdOpened() {
                Log.d("debug", "onAdOpened()");
            }
            @Override
            public void onAdLeftApplication() {
                Log.d("debug", "");
            }
            @Override
            public void onAdClosed() {
                Log.d("debug", "onAdClosed()");
                loadInterstitial();
            }
        });
        loadInterstitial();

        //リワード動画
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Marks the video as watched through to the reward; the game reads this through
                // isFinishRewardedVideoAd.
                _isFinish = true;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {}

            // On a failed load the cached flag stays false, so the game's next
            // isLoadedRewardedVideoAd call queues another load.
            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {}

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {
                // Cleared at start so that a reward from an earlier video is not reported for this
                // one.
                _isFinish = false;
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Cleared before reloading, so the game sees false, and its polls may queue extra
                // loads, until onRewardedVideoAdLoaded runs again.
                isLoadedRewardedVideoAd = false;
                mRewardedVideoAd
                        .loadAd(ADMOB_REWARD_ID, new AdRequest.Builder().build());
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Reads isLoaded instead of assuming true, so the cached flag follows the SDK's
                // own state.
                isLoadedRewardedVideoAd = mRewardedVideoAd.isLoaded();
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        // Initial load; isLoadedRewardedVideoAd returns false until onRewardedVideoAdLoaded has
        // run.
        mRewardedVideoAd.loadAd(ADMOB_REWARD_ID,
                new AdRequest.Builder().build());

    }
    public static native boolean isJapan();
    public static void setupMovie(){}
    public static void showMovie(){}
    public static native void showAlert(String message);
    /**
     * IMMERSIVE_STICKY lets the user swipe the navigation bar in briefly, after which it hides
     * again. It touches the window directly, without mHandler, so it must run on the UI thread, as
     * it does from onCreate and onResume.
     */
    public static void setNavigationbarHide(){
        me.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    public static void otherApp(){}
    public static native void showFrameLayer();

    /**
     * Starts the purchase flow for PRODUCT_ID with request code 10001; the result comes back
     * through onActivityResult to mHelper and then to mPurchaseFinishedListener. It returns early
     * when subscriptions are unsupported, and shows an alert only for a Japanese locale.
     */
    public static void purchase() {
        //サブスクリプションに対応していない場合
        if (!mHelper.subscriptionsSupported()) {
            if (Locale.getDefault().getLanguage().equals("ja")) {
                showAlert("あなたの端末ではサブスクリプション購入はできません。");
            }
            return;
        }
        //購入処理の呼び出し
        try {
            // The exception is swallowed, so in that case the game gets no callback and no alert.
            mHelper.launchPurchaseFlow(me, PRODUCT_ID, 10001, mPurchaseFinishedListener, "");
        } catch (IllegalStateException e) {
            //多重呼び出しなど
        }
    }
    //ここまで購入------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to mHelper first. Only requests it does not handle, such as request codes
        // other than the 10001 used in purchase, fall through to the superclass.
        if (mHelper != null) {
            // Pass on the activity result to the helper for handling
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves (here's where you'd
                // perform any handling of activity results not related to in-app
                // billing...
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    //完了リスナー
    static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Static so that the static purchase() can pass it. On success with the matching SKU it
        // calls savePay, the same native hook used when the inventory query finds the item already
        // owned.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d("IAB", "購入完了 result:" + result + ", purchase: " + purchase);

            // A result that arrives after onDestroy has set mHelper to null is dropped.
            if (mHelper == null) return;

            //購入失敗時
            if (result.isFailure()) {
                // On failure nothing is reported to the game; the log line above is the only
                // trace.
                return;
            }

            Log.d("IAB", "購入成功");
            //購入完了
            if (purchase.getSku().equals(PRODUCT_ID)) {
                savePay();
                Log.d("IAB", "あなたの商品：" + PRODUCT_ID + "を購入しました。");
                Log.d("IAB", "orderIdは：" + purchase.getOrderId());
                Log.d("IAB", "INAPP_PURCHASE_DATAのJSONは：" + purchase.getOriginalJson());
            }
        }
    };

    // 所有アイテム情報の取得完了時に呼ばれる
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // This listener is an instance field, initialised when the activity is constructed, so it
        // is non-null by the time the setup callback from onCreate passes it to
        // queryInventoryAsync.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d("IAB", "購入済みアイテムの取得完了");

            if (mHelper == null) return;

            //失敗時
            if (result.isFailure()) { // Handle failure
                Log.d("IAB", "購入済みアイテムの取得失敗");
            } else { // does the user have the premium upgrade?
                Log.d("IAB", "購入済みアイテムの取得成功");

                //購入済み情報取得
                Purchase p = inventory.getPurchase(PRODUCT_ID);
                // A non-null purchase means the item is owned, so savePay restores it. When it is
                // absent, this listener leaves any earlier saved state as it is.
                if (p != null){
                    savePay();
                }
            }
        }
    };
    public static native void savePay();

    /**
     * INTERSAD_DEFAULT_MAX, INTERSAD_CUSTOM and INTERSAD_TITLEBAR_TEXT are the values passed to
     * addIntersAdSetting in onCreate.
     */
    public static final int INTERSAD_DEFAULT_MAX   = 0;
    public static final int INTERSAD_DEFAULT       = 0;
    public static final int INTERSAD_CUSTOM        = 1;
    public static final int INTERSAD_DEFAULT_FREQUENCY = 1;
    public static final String INTERSAD_TITLEBAR_TEXT  = "おすすめ";

    @Override
    public void onAdfurikunIntersAdClose(int ad_type) {
        //インタースティシャル広告をすべて解放する
        AdfurikunIntersAd.adfurikunIntersAdFinalizeAll();
    }
    /**
     * Only a normal close releases the interstitials; custom close, max end, error and skip leave
     * them registered until onDestroy.
     */
    @Override
    public void onAdfurikunIntersAdCustomClose(int ad_type) {
    }
    @Override
    public void onAdfurikunIntersAdMaxEnd(int ad_type) {
    }
    @Override
    public void onAdfurikunIntersAdError(int ad_type, int time) {
    }
    @Override
    public void onAdfurikunIntersAdSkip(int ad_type) {
    }
    /**
     * Static so that showIntersAd can reach it; onCreate creates it and makes the first load.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Also called from the listener's onAdClosed, so each shown ad is followed by a new request.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Schedules a one-shot RTC_WAKEUP alarm that broadcasts the message and id to
     * LocalNotificationReceiver. Pushing again with the same id replaces the earlier alarm,
     * because the PendingIntent is equal and AlarmManager.set replaces matching alarms.
     */
    public static void push(String info, int time, int id) {
        PendingIntent pIntent = getPendingIntent(info,id);
        Calendar cTime = Calendar.getInstance();
        cTime.setTimeInMillis(System.currentTimeMillis());
        // Adding 86400 seconds puts the trigger exactly 24 hours after the current instant.
        cTime.add(Calendar.SECOND,86400);
        AlarmManager alarmManager = (AlarmManager)me.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, cTime.getTimeInMillis(), pIntent);
    }
    /**
     * Rebuilds a PendingIntent with the same target and request code as push, so
     * AlarmManager.cancel matches it; the null message does not matter, because extras are ignored
     * when intents are matched.
     */
    public static void deletePush(int id) {
        System.err.println("cancel");
        PendingIntent pIntent = getPendingIntent(null,id);
        AlarmManager alm = (AlarmManager)me.getSystemService(Context.ALARM_SERVICE);
        alm.cancel(pIntent);
    }

    private static PendingIntent getPendingIntent(String info, int id) {
        System.err.println("getPendingIntent");
        Intent intent = new Intent(me.getApplicationContext(), LocalNotificationReceiver.class);
        intent.putExtra("notification_id",id);
        intent.putExtra("message",info);
        // The id doubles as the request code, which keeps one PendingIntent per id.
        // FLAG_UPDATE_CURRENT refreshes its extras, so the message from the latest push for an id
        // is the one delivered.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(me, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Opens the URL in whatever activity handles ACTION_VIEW for it, running on the caller's
     * thread.
     */
    public static void jumpUrl(String url){
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        me.startActivity(i);
    }

    /**
     * Checks readiness on the handler's looper, then shows the AdMob interstitial or only logs
     * when none is loaded; the listener from onCreate reloads after the ad closes.
     */
    public static void showIntersAd() {
        new Thread(new Runnable() {
            public void run() {
                mHandler.post(new Runnable() {
                    public void run() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            Log.d("debug", "Interstitial ad was not ready to be shown...... ");
                        }
                    }
                });
            }
        }).start();
    }
    /**
     * Offers the text to any app that accepts an ACTION_SEND of type image/png. If none is
     * installed, the catch opens a web tweet-intent page instead, carrying the URL-encoded text
     * followed by a fixed Japanese suffix.
     */
    public static void openTweetDialog(String s) {
        Intent intent= new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_TEXT,s);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            me.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            System.err.println("no");
            Intent intent1 = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://twitter.com/intent/tweet?text="
                            + Uri.encode(s) + "ストアで検索！"));
            me.startActivity(intent1);
        }

    }
    public static Context getContext() {
        return sContext;
    }

    /**
     * Polled by the game to detect the back key, which the activity itself ignores because
     * onBackPressed is empty.
     */
    public static boolean isBackKeySelected() {
        return backKeySelected;
    }
    public static void setBackKeySelected(boolean isSelected) {
        backKeySelected = isSelected;
    }
    @Override
    public void onBackPressed() {
        //バックキー無効化
    }
    /**
     * Sets the flag true on both the down and the up of the back key, and false for any other key
     * or action, then passes every event on. After a press and release the flag stays true until
     * another key event arrives or setBackKeySelected(false) is called.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                setBackKeySelected(true);
            } else {
                setBackKeySelected(false);
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                setBackKeySelected(true);
            } else {
                setBackKeySelected(false);
            }
        } else {
            setBackKeySelected(false);
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    protected void onDestroy() {
        // Releases the reward bridge, all Adfurikun interstitials and the billing helper. mHelper
        // is set to null so that the billing callbacks above, which check for null, do nothing
        // afterwards.
        mAdfurikunRewardBridge.onDestroy();
        super.onDestroy();
        AdfurikunIntersAd.adfurikunIntersAdFinalizeAll();

        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The reward bridge gets every lifecycle call: after super in onStart and onResume, and
        // before super in onPause, onStop and onDestroy.
        mAdfurikunRewardBridge.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the immersive flags each time the activity comes back to the foreground.
        AppActivity.setNavigationbarHide();
        mAdfurikunRewardBridge.onResume();
    }

    @Override
    protected void onPause() {
        mAdfurikunRewardBridge.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mAdfurikunRewardBridge.onStop();
        super.onStop();
    }

    /**
     * Runs on every focus change, when the decor view has the size getCGRectArray needs. On a
     * phone whose rectangles are not yet set, it fills the native slot geometry, creates panel 4
     * for a Japanese locale and requests native ads. Otherwise, on tablets or on a phone after
     * that first pass, it creates any missing panels 1 to 4 for a Japanese locale.
     */
    @Override
    public void onWindowFocusChanged(boolean has_focus) {
        super.onWindowFocusChanged(has_focus);
        boolean isTablet = false;
        if(this.getResources().getConfiguration().smallestScreenWidthDp >= 600){
            isTablet = true;
        }
        // Element [0][0] is zero only before the first fill; afterwards it holds panel 1's left
        // edge, about 303.4 px at 1080x1920, so later focus changes on a phone take the else
        // branch.
        if(_nativeAdViewSizeList[0][0] == 0 && !isTablet) {//手持ちだったらnative advanceAd
            // The 640x480 design rectangles are centred on the same points as panels 1 to 3.
            // Scaling about the view's centre then shrinks them to the panel widths.
            _nativeAdViewSizeList[0] = getCGRectArray(320, 358, 640.0F, 480.0F);
            _nativeAdViewSizeList[1] =  getCGRectArray(320, 643, 640.0F, 480.0F);
            _nativeAdViewSizeList[2] =  getCGRectArray(320, 350, 640.0F, 480.0F);
            AppActivity._nativeAdViewScaleList = new float[3];
            // 280/640 = 0.4375, so the 640-wide layout is drawn 280 design units wide, the same
            // width as panel 1; 142 and 242 do the same for panels 2 and 3.
            AppActivity._nativeAdViewScaleList[0] = 280.0F/640.0F;
            AppActivity._nativeAdViewScaleList[1] = 142.0F/640.0F;
            AppActivity._nativeAdViewScaleList[2] = 242.0F/640.0F;
            //フォールバック
            if(_panelView4==null&& Locale.getDefault().getLanguage().equals("ja")) {
                _panelView4 = createPanelView(_panelView4, getCGRectArray(231, 624, 105.0F, 63.000004F), AppActivity.PANEL_ID_4);
            }
            // Native ads arrive asynchronously, and each one goes through
            // populateUnifiedNativeAdView into the next slot.
            refreshAd();
        } else {//それ以外はfallbackAd
            //サイドパネル
            if(_panelView1==null&& Locale.getDefault().getLanguage().equals("ja")){
                // Each panel keeps a 5:3 shape: 280 x 168, 142 x 85.2, 242 x 145.2 and 105 x 63,
                // with every height equal to 0.6 times its width.
                _panelView1 = createPanelView(_panelView1, getCGRectArray(320, 358, 280.0F, 168.0F), AppActivity.PANEL_ID_1);
            }
            if(_panelView2==null&& Locale.getDefault().getLanguage().equals("ja")) {
                _panelView2 = createPanelView(_panelView2, getCGRectArray(320, 643, 142.0F, 85.200005F), AppActivity.PANEL_ID_2);
            }
            if(_panelView3==null&& Locale.getDefault().getLanguage().equals("ja")) {
                _panelView3 = createPanelView(_panelView3, getCGRectArray(320, 350, 242.0F, 145.20001F), AppActivity.PANEL_ID_3);
            }
            if(_panelView4==null&& Locale.getDefault().getLanguage().equals("ja")) {
                _panelView4 = createPanelView(_panelView4, getCGRectArray(231, 624, 105.0F, 63.000004F), AppActivity.PANEL_ID_4);
            }
        }
    }

    /**
     * Fills an inflated ad_unified view from the loaded ad, places it in slot _count using that
     * slot's rectangle and scale, hides it, adds it over the game view and advances _count. Slots
     * follow arrival order, so the panel position an ad lands in depends on which ad loads first.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Exactly one of the media view and the image view stays visible, chosen by whether the ad
        // has video; without video the first image is drawn.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            List<NativeAd.Image> images = nativeAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Scaling happens about the view's centre, so the centre stays on the design point given
        // to getCGRectArray.
        adView.setScaleX(_nativeAdViewScaleList[_count]);
        adView.setScaleY(_nativeAdViewScaleList[_count]);

        adView.setNativeAd(nativeAd);
        float[] rect = _nativeAdViewSizeList[_count];
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)rect[2], (int)rect[3]);
        adView.setTranslationX(rect[0]);
        adView.setTranslationY(rect[1]);
        // Starts invisible; showPanelViewN makes it visible when the game asks.
        adView.setVisibility(View.INVISIBLE);
        params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        addContentView(adView, params);
        _nativeAdViewList[_count] = adView;
        _count+=1;
    }

    /**
     * Requests native ads with video starting muted. Only unified native ads are placed; the
     * app-install and content-ad callbacks and the load-failure listeners do nothing.
     */
    private void refreshAd() {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        AdLoader.Builder builder = new AdLoader.Builder(this, ADMOB_NATIVE_ADVANCE_UNIT_ID);
        adLoader = builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
            }
        }).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateUnifiedNativeAdView(ad, adView);
            }
        }).forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build())
                .build();
        // Three ads are requested, matching the three rows of geometry and scale that
        // onWindowFocusChanged filled.
        adLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    /**
     * Shows slot 1: the native view if index 0 is filled, or else the Adfurikun panel for a
     * Japanese locale, with its rotation restarted. If neither exists the call does nothing.
     */
    public static void showPanelView1(){
        if(_nativeAdViewList[0] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[0].setVisibility(View.VISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView1!=null&& Locale.getDefault().getLanguage().equals("ja")){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView1.requestLayout();
                            _panelView1.setVisibility(View.VISIBLE);
                            _panelView1.restartRotateAd();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Mirror of showPanelView1: it hides the native view, or else stops rotation and hides the
     * panel.
     */
    public static void hidePanelView1(){
        if(_nativeAdViewList[0] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[0].setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView1!=null&& Locale.getDefault().getLanguage().equals("ja")){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView1.stopRotateAd();
                            _panelView1.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Same selection as showPanelView1, for native index 1 and _panelView2.
     */
    public static void showPanelView2(){
        if(_nativeAdViewList[1] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[1].setVisibility(View.VISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView2!=null&& Locale.getDefault().getLanguage().equals("ja")){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView2.requestLayout();
                            _panelView2.setVisibility(View.VISIBLE);
                            _panelView2.restartRotateAd();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Mirror of showPanelView2, for native index 1 and _panelView2.
     */
    public static void hidePanelView2(){
        if(_nativeAdViewList[1] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[1].setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView2!=null&& Locale.getDefault().getLanguage().equals("ja")){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView2.stopRotateAd();
                            _panelView2.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Same selection, for native index 2 and _panelView3.
     */
    public static void showPanelView3(){
        if(_nativeAdViewList[2] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[2].setVisibility(View.VISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView3!=null&& Locale.getDefault().getLanguage().equals("ja")){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView3.requestLayout();
                            _panelView3.setVisibility(View.VISIBLE);
                            _panelView3.restartRotateAd();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Mirror of showPanelView3; panel 3 only exists when onWindowFocusChanged took its else
     * branch.
     */
    public static void hidePanelView3(){
        if(_nativeAdViewList[2] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[2].setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView3!=null&& Locale.getDefault().getLanguage().equals("ja")){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView3.stopRotateAd();
                            _panelView3.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Native index 3 is checked first; panel 4 can exist on phones as well, since
     * onWindowFocusChanged creates it in both branches.
     */
    public static void showPanelView4(){
        if(_nativeAdViewList[3] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[3].setVisibility(View.VISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView4!=null&& Locale.getDefault().getLanguage().equals("ja")){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView4.requestLayout();
                            _panelView4.setVisibility(View.VISIBLE);
                            _panelView4.restartRotateAd();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Mirror of showPanelView4: stops rotation and hides the panel when no native view fills index
     * 3.
     */
    public static void hidePanelView4(){
        if(_nativeAdViewList[3] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[3].setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView4!=null&& Locale.getDefault().getLanguage().equals("ja")){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView4.stopRotateAd();
                            _panelView4.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Same selection, for native index 4 and _panelView5.
     */
    public static void showPanelView5(){
        if(_nativeAdViewList[4] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[4].setVisibility(View.VISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView5!=null&& Locale.getDefault().getLanguage().equals("ja")) {
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView5.requestLayout();
                            _panelView6.nextAd();
                            _panelView5.setVisibility(View.VISIBLE);
                            _panelView5.restartRotateAd();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Mirror of showPanelView5, for native index 4 and _panelView5.
     */
    public static void hidePanelView5(){
        if(_nativeAdViewList[4] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[4].setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView5!=null&& Locale.getDefault().getLanguage().equals("ja")){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView5.stopRotateAd();
                            _panelView5.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Same selection, for native index 5 and _panelView6.
     */
    public static void showPanelView6(){
        if(_nativeAdViewList[5] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[5].setVisibility(View.VISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView6!=null&& Locale.getDefault().getLanguage().equals("ja")) {
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView6.requestLayout();
                            _panelView6.setVisibility(View.VISIBLE);
                            _panelView6.restartRotateAd();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Mirror of showPanelView6: stops rotation and hides the panel when no native view fills index
     * 5.
     */
    public static void hidePanelView6(){
        if(_nativeAdViewList[5] != null){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _nativeAdViewList[5].setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }else if(_panelView6!=null && Locale.getDefault().getLanguage().equals("ja")){
            new Thread(new Runnable() {
                public void run() {
                    mHandler.post(new Runnable() {
                        public void run() {
                            _panelView6.stopRotateAd();
                            _panelView6.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            }).start();
        }
    }
}
