/*
 * Connects a game's native side to Google Play ads and billing: it builds AdMob banner,
 * interstitial and rewarded ads, plus ChuanSJ video ads and a cross-promotion interstitial, and
 * reports their events back with call_cpp_back. The base class delivers requests as numbered
 * messages to onHandleMessage and onHandleRetStringMessage, and these turn them into show, hide,
 * query and billing calls. start() must run first: it creates the ad objects and, 100 ms later,
 * picks test or production unit ids and starts the first loads. Ready flags set by the ad
 * listeners, together with a shared last-show time, decide what each show request does.
 */
package com.fenvabex.utils;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.fenvabex.billing.google.BillingManager;
import com.fenvabex.changsjads.ChuanSJAdsVideoAd;
import com.fenvabex.changsjads.ChuanSJInteraction;
import com.fenvabex.changsjads.OnEventLisenter;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.jni.ChartboostLevel;
import com.fenvabex.jni.JNIAdHandler;
import com.fenvabex.libgametest.FenvabexGameTestServer;
import com.fenvabex.libpromo.FenvabexPromo;
import com.fenvabex.libpromo.view.base.PromoAdActionListener;

import java.util.Random;

import org.OpenUDID.OpenUDID_manager;

import wj.utils.WJUtils;
import wj.utils.WJUtilsInterface;

/**
 * Its handlers run on the base class's message path, and it is registered with AdUtils as the
 * JNIAdHandler so showChartboost requests arrive here.
 */
public class LBGoogleFamilyUtils extends WJUtils implements JNIAdHandler {

    /**
     * Unit ids used when the test server reports AdMob test mode; delaySetUnitId assigns them in
     * place of the LBGoogleIds values.
     */
    private static final String ADMOB_TEST_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String ADMOB_TEST_INTER_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String ADMOB_TEST_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Manifest meta-data key read by delaySetUnitId; the value is only logged here.
     */
    private static final String ADMOB_APP_ID_KEY = "com.google.android.gms.ads.APPLICATION_ID";

    //for banner data
    private static final int BANNER_POS_Y_TOP = -1;
    /**
     * Values of the third comma-separated field of the showBanner parameter; showBanner maps -1 to
     * ALIGN_PARENT_TOP and -2 to ALIGN_PARENT_BOTTOM, and passes any other value straight to
     * addRule as a RelativeLayout verb.
     */
    private static final int BANNER_POS_Y_BOTTOM = -2;
    /**
     * Static and written from the background thread in fetchAdvertisingId; message 105 reads it
     * and returns "" while it is still null.
     */
    private static String mAdvertisingId;
    /**
     * Static, so one BillingManager is shared by all instances; registerIap creates it lazily.
     */
    private static BillingManager mBillingManager;
    private static boolean mMoregameEnabled;
    /**
     * Minimum gap in milliseconds between interstitial shows, measured from mLastInterstitialTime.
     */
    private static final long INTERSTITIAL_INTERVAL = 45 * 1000L;
    /**
     * Divisor for the promo draw in isShowPromoInter; with 4, one request in four may show the
     * promo.
     */
    private static final int CROSS_PROMOTION_FILTER = 4;
    private AdView mBannerView;
    private RelativeLayout mBannerViewContainer;
    /**
     * Becomes true only when a banner load succeeds; message 57 also needs the container to be
     * visible before it answers "Y".
     */
    private boolean mBannerDisplayed = false;
    /**
     * Whether the game asked for the banner; a load that finishes later shows the container only
     * when this is still true.
     */
    private boolean mBannerVisible = false;

    private InterstitialAd mInterstitial;
    private boolean mInterstitialLoaded = false;
    /**
     * Set when an interstitial or promo is shown and when an AdMob interstitial closes; 0 lets the
     * first request skip the cooldown.
     */
    private long mLastInterstitialTime = 0;

    private RewardedAd mRewardedAd;
    private boolean mRewardedAdLoaded = false;

    /**
     * Both ChuanSJ ads are tried before their AdMob counterparts in showInterstitial and
     * showRewardedVideo.
     */
    private ChuanSJAdsVideoAd rewardedVideo;//穿山甲激励视频广告
    private ChuanSJInteraction videoInterstitial;

    private String mAppId;
    private String mInterstitialId;
    private String mBannerId;
    private String mRewardedId;

    private Random mRandom = new Random();

    //banner ad listener
    private AdListener mBannerAdListener = new AdListener() {

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            LogUtils.D("Google Family Banner Failed to Load. Error Code : " + errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            LogUtils.D("Google Family Banner Leave Application.");
        }

        @Override
        public void onAdOpened() {
            LogUtils.D("Google Family Banner Opened.");
        }

        @Override
        public void onAdLoaded() {
            LogUtils.D("Google Family Banner Loaded.");
            // A load can finish after showBanner or hideBanner, so the container is made visible
            // only when the game still wants the banner.
            mBannerDisplayed = true;
            if (mBannerVisible) {
                mBannerViewContainer.setVisibility(View.VISIBLE);
                mBannerViewContainer.requestLayout();
            }
        }

        @Override
        public void onAdClicked() {
            LogUtils.D("Google Family Banner Clicked.");
            // Banner clicks use the same code 122 that the interstitial and rewarded listeners
            // use, with "1" instead of "2" or "3".
            WJUtils.call_cpp_back(0, "1", 122);
        }

        @Override
        public void onAdImpression() {
            LogUtils.D("Google Family Banner Impression.");
        }
    };

    //interstitial ad listener
    private AdListener mInterstitialAdListener = new AdListener() {

        @Override
        public void onAdClosed() {
            LogUtils.D("Google Family Interstitial Closed.");
            // An AdMob interstitial can be shown only once, so the flag is cleared and a new load
            // is posted a second later.
            mInterstitialLoaded = false;
            call_cpp_back(0, "2", 120);
            // The cooldown runs from the close rather than the open, so the next show waits 45 s
            // after the user dismisses this one.
            mLastInterstitialTime = System.currentTimeMillis();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterstitial();
                }
            }, 1000);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            LogUtils.D("Google Family Interstitial Failed to Load. Error Code : " + errorCode);
            // Failed loads retry every 5 s for as long as they keep failing.
            mInterstitialLoaded = false;
            // delay to load
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterstitial();
                }
            }, 5000);
        }

        @Override
        public void onAdLeftApplication() {
            LogUtils.D("Google Family Interstitial Leave Application.");
        }

        @Override
        public void onAdOpened() {
            LogUtils.D("Google Family Interstitial Opened.");
            call_cpp_back(0, "2", 119);
        }

        @Override
        public void onAdLoaded() {
            LogUtils.D("Google Family Interstitial Loaded.");
            mInterstitialLoaded = true;
        }

        @Override
        public void onAdClicked() {
            LogUtils.D("Google Family Interstitial Clicked.");
            WJUtils.call_cpp_back(0, "2", 122);
        }

        @Override
        public void onAdImpression() {
            LogUtils.D("Google Family Interstitial Impression.");
        }
    };

    public LBGoogleFamilyUtils() {
        super();
        LogUtils.D("Design for Family Program Utils for Google Play");
    }

    public static void setMoregameEnabled(boolean enabled) {
        mMoregameEnabled = enabled;
    }

    @Override
    public void start(WJUtilsInterface ui) {
        LogUtils.D("Google Family Utils Start.");
        super.start(ui);

        // Makes the static more-games flag true for every start.
        setMoregameEnabled(true);

        FenvabexGameTestServer.connect(getActivity());

        initGoogleAd();

        // The unit ids are set 100 ms after the test server connect call, and after initGoogleAd
        // has created mBannerView and mInterstitial, which delaySetUnitId dereferences.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                delaySetUnitId(FenvabexGameTestServer.isAdmobTest());
            }
        }, 100);

        startTestSuite();

        initPromoInter();

        initPangolinVideoInterstitialAd();
        initPangolinRewardedVideoAd();
    }

    private void initPangolinVideoInterstitialAd() {
        // Interstitial events reach the native side only when the interface reports Unity, using
        // the same codes as the AdMob interstitial listener: 119 on show, 122 on click, 120 on
        // close.
        OnEventLisenter interstitialEventListener = new OnEventLisenter() {
            @Override
            public void onShow() {
                if (WJUtils.getInstance().getInterface().isUnity()) {
                    call_cpp_back(0, "2", 119);
                }
            }

            @Override
            public void onClick() {
                if (WJUtils.getInstance().getInterface().isUnity()) {
                    call_cpp_back(0, "2", 122);
                }
            }

            @Override
            public void onClose() {
                if (WJUtils.getInstance().getInterface().isUnity()) {
                    call_cpp_back(0, "2", 120);
                }
            }

            @Override
            public void onRewarded() {
            }
        };

        videoInterstitial = new ChuanSJInteraction(getActivity());
        videoInterstitial.onCreate();
        videoInterstitial.setLisenter(interstitialEventListener);
        videoInterstitial.load();
    }

    private void initPangolinRewardedVideoAd() {
        // Reports the codes the AdMob rewarded callback also sends (54 open, 122 click, 55 close,
        // 53 reward), so the native side handles both sources the same way.
        OnEventLisenter rewardedVideoEventListener = new OnEventLisenter() {
            @Override
            public void onShow() {
                call_cpp_back(0, "3", 54);
            }

            @Override
            public void onClick() {
                call_cpp_back(0, "3", 122);
            }

            @Override
            public void onClose() {
                call_cpp_back(0, "3", 55);
            }

            @Override
            public void onRewarded() {
                call_cpp_back(0, "3", 53);
            }
        };

        rewardedVideo = new ChuanSJAdsVideoAd(getActivity());
        rewardedVideo.onCreate();
        rewardedVideo.setOnAdListener(rewardedVideoEventListener);
        rewardedVideo.load();
    }

    private void initPromoInter() {
        FenvabexPromo.promoInter(getActivity()).load();
        // The listener only calls through to the empty base onClick, so promo clicks send nothing
        // to the native side.
        FenvabexPromo.promoInter(getActivity()).addPromoActionListener(new PromoAdActionListener.EmptyListener() {
            @Override
            public void onClick() {
                super.onClick();
            }
        });
    }

    private void initGoogleAd() {

        // Registers this object for JNI ad requests such as showChartboost.
        AdUtils.addAdJniListener(this);

        //Applovin
        AppLovinSdk.initializeSdk(getActivity());

        MobileAds.initialize(getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Only logs each mediation adapter's state; nothing waits for this callback before
                // loading.
                for (String adapterClass : initializationStatus.getAdapterStatusMap().keySet()) {
                    AdapterStatus status = initializationStatus.getAdapterStatusMap().get(adapterClass);
                    LogUtils.D("Google Family Admob Initialization - " + adapterClass
                            + " : " + status.getInitializationState().toString()
                            + ", " + status.getDescription());
                }
            }
        });

        // Creates the AdMob objects without loading them; loads start in delaySetUnitId once unit
        // ids are known.
        startBanner();
        startInterstitial();
    }

    private void delaySetUnitId(boolean isTest) {
        mAppId = MetaDataUtils.getStringValue(ADMOB_APP_ID_KEY);

        if (isTest) {
            LogUtils.D("Admob Ads In Test Mode.");
            mBannerId = ADMOB_TEST_BANNER_ID;
            mInterstitialId = ADMOB_TEST_INTER_ID;
            mRewardedId = ADMOB_TEST_REWARDED_ID;
        } else {
            LogUtils.D("Admob Ads In Production Mode.");
            mBannerId = LBGoogleIds.GOOGLE_ADMOB_BANNER_ID;
            mInterstitialId = LBGoogleIds.GOOGLE_ADMOB_INTERSTITIAL_ID;
            mRewardedId = LBGoogleIds.GOOGLE_ADMOB_VIDEO_ID;
        }

        LogUtils.D("Admob App ID : " + mAppId);
        LogUtils.D("Admob Banner ID : " + mBannerId);
        LogUtils.D("Admob Interstitial ID : " + mInterstitialId);
        LogUtils.D("Admob Rewarded Video ID : " + mRewardedId);

        // Each format loads only with a usable id, so an id rejected by isValidAdUnitId leaves
        // that format without any load request.
        if (isValidAdUnitId(mBannerId)) {
            mBannerView.setAdUnitId(mBannerId);
            loadBanner();
        }

        if (isValidAdUnitId(mInterstitialId)) {
            mInterstitial.setAdUnitId(mInterstitialId);
            loadInterstitial();
        }

        if (isValidAdUnitId(mRewardedId)) {
            createAndLoadRewardedAd();
        }
    }

    private boolean isValidAdUnitId(String unitId) {
        // Rejects null, empty and any id containing four asterisks. TextUtils.isEmpty already
        // covers null, so the first check only repeats it.
        return unitId != null && !TextUtils.isEmpty(unitId) && !unitId.contains("****");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the base class tears down; removeBanner may already have
        // set it to null.
        if (mBannerView != null) {
            mBannerView.destroy();
        }
        super.onDestroy();
    }

    public void startBanner() {
        mBannerView = new AdView(getActivity());
        mBannerView.setAdUnitId(mBannerId);
        // Tablets get the 728x90 leaderboard size, phones the 320x50 banner; showBanner and
        // message 102 use the same split for the container size.
        if (isTabletDevice()) {
            mBannerView.setAdSize(AdSize.LEADERBOARD);
        } else {
            mBannerView.setAdSize(AdSize.BANNER);
        }
        mBannerView.setAdListener(mBannerAdListener);
    }

    public void startInterstitial() {
        mInterstitial = new InterstitialAd(getActivity());
        mInterstitial.setAdListener(mInterstitialAdListener);
    }

    public void createAndLoadRewardedAd() {
        // A RewardedAd object serves one show, so each call builds a fresh one; the close and
        // failure paths call back here to keep one loaded.
        mRewardedAd = new RewardedAd(activityObj, mRewardedId);

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                LogUtils.D("Admob Rewarded Video Loaded.");
                // Ad successfully loaded.
                mRewardedAdLoaded = true;
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                LogUtils.D("Admob Rewarded Video Load Failed. Error Code : " + errorCode);
                // Ad failed to load.
                mRewardedAdLoaded = false;
                // Retries a failed rewarded load every 5 s with a new RewardedAd.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createAndLoadRewardedAd();
                    }
                }, 5000);
            }
        };

        mRewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
    }

    /**
     * The param is a comma separated list.
     * The entry at index 2 is the vertical anchor (-1 : top; -2 : bottom; others : used as a RelativeLayout rule).
     */
    protected void showBanner(String param) {
        //判空
        if (mBannerView == null) {
            return;
        }
        LogUtils.D("Google Family Show Banner.");
        String[] parameters = param.split(",");
        // Only the third field is read, and String.split keeps leading empty fields; for
        // ",-2,-1,0,0,0,0,0" the fields are "", "-2", "-1", so y is -1 and the banner is anchored
        // to the top.
        int y = Integer.parseInt(parameters[2]);

        // decide full width and height for banner.
        int bannerFullWidth;
        int bannerFullHeight;

        if (isTabletDevice()) {
            bannerFullWidth = WJUtils.dip2px(getActivity(), 728);
            bannerFullHeight = WJUtils.dip2px(getActivity(), 90);
        } else {
            bannerFullWidth = WJUtils.dip2px(getActivity(), 320);
            bannerFullHeight = WJUtils.dip2px(getActivity(), 50);
        }

        if (y == BANNER_POS_Y_TOP) {
            y = RelativeLayout.ALIGN_PARENT_TOP;
        } else if (y == BANNER_POS_Y_BOTTOM) {
            y = RelativeLayout.ALIGN_PARENT_BOTTOM;
        }

        // Set before the load is known to have finished, so a later onAdLoaded still shows the
        // container.
        mBannerVisible = true;

        // The container and its AdView are built on the first show only; later calls just update
        // its layout.
        if (mBannerViewContainer == null) {
            mBannerViewContainer = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            mBannerViewContainer.addView(mBannerView, lp);
        }

        // Adds the container to the game layout again after removeBanner or on first use, but
        // never twice.
        if (mBannerViewContainer.getParent() == null) {
            getAbsLayout().addView(mBannerViewContainer);
        }

        // The container gets the full slot size in pixels, centred horizontally and anchored with
        // the rule picked from the parameter.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(bannerFullWidth, bannerFullHeight);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.addRule(y);
        mBannerViewContainer.setLayoutParams(lp);
        mBannerViewContainer.setVisibility(View.VISIBLE);
    }

    protected void showBanner() {
        // The default parameter's third field is -1, so this variant anchors the banner to the
        // top.
        showBanner(",-2,-1,0,0,0,0,0");
    }

    protected void hideBanner() {
        if (mBannerView == null) {
            return;
        }
        LogUtils.D("Google Family Hide Banner");
        // Clearing this flag keeps a later onAdLoaded from making the banner visible again.
        mBannerVisible = false;
        if (mBannerViewContainer != null) {
            mBannerViewContainer.setVisibility(View.INVISIBLE);
        }
    }

    protected void removeBanner() {
        LogUtils.E("Google Family Remove Banner");
        if (mBannerViewContainer != null) {
            // After this the view and container are null, so showBanner returns early until
            // startBanner builds a new AdView.
            hideBanner();
            getAbsLayout().removeView(mBannerViewContainer);
            if (mBannerView != null) {
                mBannerView.destroy();
            }
            mBannerView = null;
            mBannerViewContainer = null;
        }
    }

    protected void loadBanner() {
        AdRequest bannerRequest = new AdRequest.Builder().build();
        mBannerView.loadAd(bannerRequest);
    }

    protected boolean isInterstitialReady() {
        LogUtils.D("mInterstitialLoaded: " + mInterstitialLoaded);
        return mInterstitialLoaded;
    }

    protected void loadInterstitial() {
        if (!isValidAdUnitId(mInterstitialId)) {
            return;
        }
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitial.loadAd(interstitialRequest);
    }

    protected void showInterstitial(String param) {
        if (mInterstitial == null && videoInterstitial == null) {
            return;
        }

        // With a 45 s interval, a request 30 000 ms after the last show returns here; one at 46
        // 000 ms goes on.
        if (System.currentTimeMillis() - mLastInterstitialTime < INTERSTITIAL_INTERVAL) {
            LogUtils.E("Google Family Interstitial in CoolDown.");
            return;
        }

        // The promo is shown only when the one-in-four draw succeeds and it has already loaded;
        // otherwise the other sources are tried.
        if (isShowPromoInter() && FenvabexPromo.promoInter(getActivity()).isLoaded()) {
            LogUtils.D("Google Family Show Cross Promotion.");
            FenvabexPromo.promoInter(getActivity()).show();
            mLastInterstitialTime = System.currentTimeMillis();
        } else {

            // Starts a promo load so that a later draw has something to show.
            FenvabexPromo.promoInter(getActivity()).load();

            // ChuanSJ comes first; AdMob is used only when show() returns false, and when neither
            // can show, an AdMob load is posted 2.5 s later.
            if (videoInterstitial.show()) {
                LogUtils.D("Google Family Show Pangolin VideoInterstitial.");
                mLastInterstitialTime = System.currentTimeMillis();
            } else if(mInterstitial.isLoaded()) {
                LogUtils.D("Google Family Show Admob VideoInterstitial.");
                mInterstitial.show();
                mLastInterstitialTime = System.currentTimeMillis();
            } else {
                LogUtils.D("Google Family Interstitial is not ready.");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitial();
                    }
                }, 2500);
            }
        }
    }

    protected boolean isShowPromoInter() {
        // show Promotion or not.
        int ref = mRandom.nextInt(400) % CROSS_PROMOTION_FILTER;
        if (ref != 0) {
            LogUtils.D("promo Interstitial: doesn't get the Ad Chance. Go to play others Ad.");
            return false;
        }

        return true;
    }

    protected boolean isRewardedAdReady() {
        // Only the AdMob flag is reported here, so message 52 does not reflect whether the ChuanSJ
        // video has loaded.
        return mRewardedAdLoaded;
    }

    protected void showRewardedVideo(String param) {
        if (mRewardedAd == null && rewardedVideo == null) {
            return;
        }

        // A loaded ChuanSJ video is shown in place of AdMob, and its own listener sends the
        // callbacks.
        if (rewardedVideo.isLoaded()) {
            LogUtils.D("Google Family Show Pangolin Rewarded Video.");
            rewardedVideo.show();
            return;
        }

        if (mRewardedAdLoaded) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    // Ad opened.
                    LogUtils.D("Google Family Rewarded Ad Start.");
                    call_cpp_back(0, "3", 54);
                }

                @Override
                public void onRewardedAdClosed() {
                    // Ad Closed.
                    LogUtils.D("Google Family Rewarded Ad Closed.");
                    call_cpp_back(0, "3", 55);
                    // The used ad is dropped and a new one is requested at once so the next call
                    // can show again.
                    mRewardedAdLoaded = false;
                    createAndLoadRewardedAd();
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // User earned reward.
                    LogUtils.D("Google Family Rewarded Ad Reward User.");
                    call_cpp_back(0, "3", 53);
                }

                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    // Ad Failed to show.
                    LogUtils.D("Google Family Rewarded Ad Failed to Show : " + errorCode);
                    // After a failed show a new ad is requested 2.5 s later; the loaded flag stays
                    // as it was until that load reports.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            createAndLoadRewardedAd();
                        }
                    }, 2500);
                }
            };
            mRewardedAd.show(activityObj, adCallback);
        } else {
            // ad not ready.
            LogUtils.D("Google Family Rewarded Video is not ready.");
        }
    }

    private boolean isTabletDevice() {
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics, which include system bars, are used from API 17 on; older versions fall
        // back to getMetrics.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        // Diagonal in inches from pixels over densityDpi: 1080x1920 at 420 dpi gives 2.57² + 4.57²
        // ≈ 27.5, whose square root ≈ 5.2, under 7, so it counts as a phone.
        double x = Math.pow((double) dm.widthPixels / dm.densityDpi, 2);
        double y = Math.pow((double) dm.heightPixels / dm.densityDpi, 2);
        double screenInches = Math.sqrt(x + y);
        return screenInches >= 7.0;
    }

    /*---------------------------------- Billing Function ---------------------------------*/
    @Override
    public void registerIap() {
        if (mBillingManager == null) {
            // Created once; repeated calls keep the existing manager.
            mBillingManager = new BillingManager(this);
        }
    }

    @Override
    protected void requestIap(String productId) {
        // Purchases made before registerIap are ignored without error.
        if (mBillingManager == null) {
            return;
        }
        mBillingManager.initiatePurchaseFlow(productId);
    }

    @Override
    public void unRegisterIap() {
        if (mBillingManager != null) {
            // The static reference is kept after destroy.
            mBillingManager.destroy();
        }
    }

    @Override
    protected boolean onHandleMessage(Message msg) {
        int type = msg.what;
        Bundle data = msg.getData();
        // Each request carries its argument in the "param" string of the message bundle; the
        // banner and interstitial cases pass it on.
        String param = data.getString("param");

        switch (type) {
            case 12:
                //showBanner.
                showBanner(param);
                return true;
            case 13:
                //hideBanner.
                hideBanner();
                return true;
            case 35:    //removeBanner.
                removeBanner();
                return true;
            case 41:
            // These types are reported as handled, so the base class never sees them.
            case 42:
            case 22:
            case 124:
                // consumed without any action.
                return true;
            // Types without a case reach here and go on to the base class handler below.
            default:
                break;
            case 128:
                //checkSubscriptionStatus.
                if (mBillingManager != null) {
                    mBillingManager.checkSubscriptionStatus();
                }
                return true;
            case 135:
                //showInterstitial.
                showInterstitial(param);
                return true;
            case 31:
                //showInterstitial.
                LogUtils.D("show interstitial." + param);
                showInterstitial(param);
                return true;
            case 51:
                //Show Rewarded Video.
                showRewardedVideo(param);
                return true;
        }
        return super.onHandleMessage(msg);
    }

    @Override
    protected String onHandleRetStringMessage(int type, String param) {
        String ret = "";
        switch (type) {
            case 57:
                //isBannerLoaded.
                if (mBannerDisplayed && mBannerViewContainer != null && mBannerViewContainer.getVisibility() == View.VISIBLE) {
                    return "Y";
                }
                return "N";
            case 118:
                //isInterstitialLoaded.
                if (isInterstitialReady()) {
                    return "1";
                }
                return "0";
            case 36:
                //isBannerVisible.
                if (mBannerVisible) {
                    return "Y";
                }
                return "N";

            case 102:
                // Returns "{width,height}" in pixels: dip2px applied to the screen's x size, and
                // the tablet or phone banner height of 90 or 50 dp.
                return "{" + WJUtils.dip2px(getActivity(), getScreenSize().x) + "," + (isTabletDevice() ? WJUtils.dip2px(getActivity(), 90) : WJUtils.dip2px(getActivity(), 50)) + "}";

            case 52:
                //is VideoAds ready.
                if (isRewardedAdReady()) {
                    return "1";
                }
                return "0";

            case 105:
                // The id comes from the background fetch, so early requests get "".
                if (mAdvertisingId == null) {
                    return "";
                }
                return mAdvertisingId;

            case 112:
                // OpenUDID may be null; "" is returned in that case.
                ret = OpenUDID_manager.getOpenUDID();
                if (ret == null) {
                    ret = "";
                }
                return ret;
            case 136:
                return "N";

            case 126:
            case 78:
                return getAppFenvabexChannel();
        }
        return super.onHandleRetStringMessage(type, param);
    }

    @Override
    public void showChartboost(ChartboostLevel level) {
        switch (level) {
            case LEVEL_PICTURE:
                showInterstitial("0");
                break;
            case LEVEL_RESUME:
                // A resume shows an interstitial only after more than 90 000 ms between pause and
                // resume; shorter breaks show nothing.
                if (onResumeTime - onPausedTime > 90000L)
                    showInterstitial("2");
                break;
            case LEVEL_LOADING_OUT_GAME:
                showInterstitial("3");
                break;
        }
    }

    @Override
    public void registerNotification() {

    }

    @Override
    protected boolean canExitGame() {
        return true;
    }

    @Override
    public void extractObbFile() {
        //don't do anything
    }

    @Override
    public String getPlatformName() {
        return "googleplay";
    }

    @Override
    public String getStoreName() {
        return "google";
    }

    @Override
    protected String getPlatformMoreGameUrl() {
        return "http://www.moregames.example/MoreGame/get.jsp?devicetype=GooglePlay";
    }

    //--------------Collect Advertising ID---------------
    public void fetchAdvertisingId() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Runs off the main thread because the Google Play lookup may block; any
                    // exception leaves the id null so that the fallback below applies.
                    mAdvertisingId = DeviceUtils.getDeviceIdByGooglePlay(WJUtils.activityObj);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // fall back to the OpenUDID when no advertising id is available.
                    if (TextUtils.isEmpty(mAdvertisingId) && OpenUDID_manager.getOpenUDID() != null) {
                        mAdvertisingId = OpenUDID_manager.getOpenUDID();
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onActivityCreate() {
        // The id fetch starts as soon as the activity is created, so messages 105 usually find it
        // filled in.
        fetchAdvertisingId();
    }

    @Override
    protected void onActivityStart() {

    }

    @Override
    protected void onActivityStop() {

    }

    @Override
    protected void onActivityPause() {

    }

    @Override
    protected void onActivityResume() {

    }

    private void startTestSuite() {

    }

}
