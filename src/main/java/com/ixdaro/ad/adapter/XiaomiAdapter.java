/*
 * Connects the Mimo ad SDK to the AdBaseAdapter contract for banner, interstitial, rewarded video,
 * native and float ads. initAd starts the SDK, and only its success callback sets isInit and
 * starts the first load of every format. Each load method recycles the old worker, builds a new
 * one with a listener, and marks the format as not ready and loading before it loads; the listener
 * callbacks set those two flags again. The show methods display an ad only once it is ready and
 * otherwise start a load, and dismissal callbacks reload so that the next show has an ad. The
 * interstitial and the rewarded video share one adCallBack, the caller's listener that gets
 * onStart, onClick and onFinish events.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.FloatAd;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.ad.NewsFeedAd;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;
import com.ixdaro.NativeUtil;
import com.ixdaro.ad.AdManager;
import com.ixdaro.ad.config.AdConfigValue;

import org.json.JSONObject;

/**
 * Each format uses a ready and a loading flag from the base class; a loading flag that stays true
 * blocks all later loads, so every failure path clears it.
 */
public class XiaomiAdapter extends AdBaseAdapter {

    private static final String TAG = "Xiaomi";
    /**
     * Set only by the SDK success callback; every load except the float one returns at once while
     * it is false.
     */
    public boolean isInit = false;

    /**
     * This banner worker renders into mBannerView, a FrameLayout that is created on first load and
     * stays hidden and detached until showBanner attaches it.
     */
    private IAdWorker mBannerAd;
    private ViewGroup mBannerView;

    /**
     * Created once and added to the activity's content view, centred, on the first interstitial
     * load, and reused by every later worker.
     */
    private IAdWorker mInterstitialAd;
    private ViewGroup mInterstitialView;

    private IRewardVideoAdWorker mRewardVideoAd;
    private NewsFeedAd mNativeAd;
    /**
     * Container passed in by the caller; while it is non-null, a finished native load displays
     * into it through onAdLoaded.
     */
    private ViewGroup mNativeView;
    private IAdWorker mFloatAd;

    @Override
    public void initAd(Activity activity, AdConfigValue configValue) {
        // Runs first because everything below reads mConfigValue and mActivity rather than the
        // parameters.
        super.initAd(activity, configValue);

        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] Init Ad - " + mConfigValue.toString());
        }

        // A null or empty appId skips SDK init, so isInit stays false and the banner,
        // interstitial, video and native loads never start.
        if (mConfigValue.appId != null && !mConfigValue.appId.isEmpty()) {
            MimoSdk.setEnableUpdate(true);
            MimoSdk.init(mActivity, mConfigValue.appId, "fake_app_key", "fake_app_token", new IMimoSdkListener() {
                @Override
                public void onSdkInitSuccess() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - Init] onSdkInitSuccess");
                    }
                    // Must be set before the loads below, since each of them returns early while
                    // isInit is false.
                    isInit = true;
                    loadBannerAds();
                    loadInterAds();
                    loadRewardAds();
                    loadNativeAds();
                    loadFloatAds();
                }

                @Override
                public void onSdkInitFailed() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - Init] onSdkInitFailed");
                    }
                }
            });
        }
    }

    @Override
    public void showBanner() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] showBanner");
        }
        // Records the wish to show so that the banner's onAdLoaded can call showBanner once a load
        // finishes.
        isTryShowBanner = true;

        if (mBannerView != null && mBannerAd != null && isBannerReady) {
            // Android rejects adding a view that already has a parent, so any earlier attachment
            // is removed before addContentView.
            NativeUtil.removeSelfFromParent(mBannerView);
            FrameLayout.LayoutParams bannerParam = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full width along the bottom edge, centred horizontally.
            bannerParam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            mActivity.addContentView(mBannerView, bannerParam);
            mBannerView.setVisibility(View.VISIBLE);
        } else {
            // Nothing is shown now; because isTryShowBanner is true, the listener's onAdLoaded
            // shows the banner when this load succeeds.
            loadBannerAds();
        }
    }

    @Override
    public void hideBanner() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] hideBanner");
        }
        isTryShowBanner = false;

        // Does nothing beyond clearing the flag when the banner is not visible, for example before
        // its first show.
        if (mBannerView != null && mBannerView.getVisibility() == View.VISIBLE) {
            mBannerView.removeAllViews();
            NativeUtil.removeSelfFromParent(mBannerView);
            mBannerView.setVisibility(View.GONE);
            try {
                // Discards the current creative; the load below prepares a new one, and because
                // isTryShowBanner is now false its onAdLoaded does not display it.
                mBannerAd.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadBannerAds();
        }
    }

    @Override
    public void showInter(AdManager.AdCallBack callBack) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] showInter");
        }
        // Stored before the readiness check, so the interstitial listener reports to this caller
        // even when the ad shows on a later call.
        adCallBack = callBack;
        
        if (mInterstitialAd != null && isInterReady) {
            try {
                mInterstitialAd.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The load only fetches and never shows, so the caller must call showInter again once
            // it is ready.
            loadInterAds();
        }
    }

    @Override
    public boolean isVideoReady() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] isVideoReady:" + isVideoReady);
        }
        // For example, with no worker yet, the first call starts a load and returns false; calls
        // made while isVideoLoading is true start nothing and return false until onAdLoaded sets
        // the flag.
        if (mRewardVideoAd == null || (!isVideoReady && !isVideoLoading)) {
            // 当激励视频都不存在/不可用且未加载时，尝试加载
            loadRewardAds();
        }
        return isVideoReady;
    }

    @Override
    public void showVideo(AdManager.AdCallBack callBack) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] showVideo");
        }
        // The video listener sends onStart, onClick and the onFinish Status for this show to this
        // callback.
        adCallBack = callBack;

        if (mRewardVideoAd != null && isVideoReady) {
            try {
                mRewardVideoAd.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A load started here does not play the video when it finishes; showVideo must be
            // called again.
            loadRewardAds();
        }
    }

    @Override
    public void showNative(ViewGroup containerView) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] showNative");
        }
        // Stored before the readiness check so that the native onAdLoaded can call showNative
        // again with this container once loading finishes.
        mNativeView = containerView;

        if (mNativeAd != null && isNativeReady) {
            try {
                mNativeView.setVisibility(View.VISIBLE);
                View adView = mNativeAd.updateAdView(null, 0);
                // The ad view goes into the caller's container; hideNative is what clears the
                // container's children again.
                mNativeView.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loadNativeAds();
        }
    }

    @Override
    public void hideNative() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] hideNative");
        }

        if (mNativeView != null) {
            mNativeView.setVisibility(View.GONE);
            mNativeView.removeAllViews();
            // Cleared before the reload below, so that load's onAdLoaded finds no container and
            // only marks the ad as ready.
            mNativeView = null;

            try {
                if (mNativeAd != null) {
                    mNativeAd.recycle();
                }
                // Nulling the worker also drops one whose recycle threw, because the assignment
                // runs inside the same try.
                mNativeAd = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadNativeAds();
        }
    }

    @Override
    public void onDestroy() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] onDestroy");
        }

        // All five recycles share one try, so an exception from one of them skips the ones after
        // it.
        try {
            if (mBannerAd != null) {
                mBannerAd.recycle();
            }
            if (mInterstitialAd != null) {
                mInterstitialAd.recycle();
            }
            if (mRewardVideoAd != null) {
                mRewardVideoAd.recycle();
            }
            if (mNativeAd != null) {
                mNativeAd.recycle();
            }
            if (mFloatAd != null) {
                mFloatAd.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadBannerAds() {
        // Returns when the SDK is not ready or a banner load is already running; onAdLoaded,
        // onAdFailed or the catch below clears the loading flag.
        if (!isInit || isBannerLoading) {
            return;
        }
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] loadBannerAds");
        }
        if (mConfigValue.bannerKey == null || mConfigValue.bannerKey.isEmpty()) {
            return;
        }

        // Created lazily and hidden, so a loaded banner renders off screen until showBanner
        // attaches it.
        if (mBannerView == null) {
            mBannerView = new FrameLayout(mActivity);
            mBannerView.setVisibility(View.GONE);
        }

        try {
            if (mBannerAd != null) {
                // The old worker is recycled before it is replaced, so only one banner worker is
                // live at a time.
                mBannerAd.recycle();
            }
            mBannerAd = AdWorkerFactory.getAdWorker(mActivity, mBannerView, new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd] onAdPresent");
                    }
                }

                @Override
                public void onAdClick() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd] onAdClick");
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd] onAdDismissed");
                    }
                    // hideBanner clears isTryShowBanner, recycles and starts a reload; setting the
                    // flag back to true afterwards makes that reload's onAdLoaded show the banner
                    // again.
                    hideBanner();
                    isTryShowBanner = true;
                }

                @Override
                public void onAdFailed(String msg) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd] onAdFailed : " + msg);
                    }
                    isBannerReady = false;
                    isBannerLoading = false;
                }

                @Override
                public void onAdLoaded(int size) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd] onAdLoaded");
                    }
                    isBannerReady = true;
                    isBannerLoading = false;

                    // The visibility check keeps a banner that is already on screen from being
                    // added again when a new creative loads.
                    if (isTryShowBanner && mBannerView.getVisibility() != View.VISIBLE) {
                        showBanner();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - BannerAd] onStimulateSuccess");
                    }
                }
            }, AdType.AD_BANNER);

            // The flags are set before the call, so a listener callback fired during it is not
            // overwritten afterwards.
            isBannerReady = false;
            isBannerLoading = true;
            mBannerAd.loadAndShow(mConfigValue.bannerKey);

        } catch (Exception e) {
            if (isDebug) {
                Log.i("AdManager", "[" + TAG + " - BannerAd] loadAndShow Exception:" + e.toString());
            }
            // Clearing both flags after a thrown exception lets the next load call try again
            // instead of being blocked.
            isBannerReady = false;
            isBannerLoading = false;
        }
    }

    @Override
    public void loadInterAds() {
        if (!isInit || isInterLoading) {
            return;
        }
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] loadInterAds");
        }
        if (mConfigValue.interKey == null || mConfigValue.interKey.isEmpty()) {
            return;
        }

        try {
            // The container stays attached across reloads; only the worker inside it is recycled
            // and rebuilt.
            if (mInterstitialView == null) {
                mInterstitialView = new FrameLayout(mActivity);
                FrameLayout.LayoutParams interParam = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                interParam.gravity = Gravity.CENTER;
                mActivity.addContentView(mInterstitialView, interParam);
            }

            if (mInterstitialAd != null) {
                mInterstitialAd.recycle();
            }
            mInterstitialAd = AdWorkerFactory.getAdWorker(mActivity, mInterstitialView, new MimoAdListener() {
                @Override
                public void onStimulateSuccess() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd] onStimulateSuccess");
                    }
                }

                @Override
                public void onAdPresent() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd] onAdPresent");
                    }
                    if (adCallBack != null) {
                        // The interstitial reports its start when the SDK presents it, not when
                        // showInter is called.
                        adCallBack.onStart(new JSONObject());
                    }
                }

                @Override
                public void onAdLoaded(int size) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd] onAdLoaded");
                    }
                    isInterReady = true;
                    isInterLoading = false;
                }

                @Override
                public void onAdFailed(String msg) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd] onAdFailed :" + msg);
                    }
                    isInterReady = false;
                    isInterLoading = false;
                }

                @Override
                public void onAdDismissed() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd] onAdDismissed");
                    }
                    if (adCallBack != null) {
                        // The callback is cleared after onFinish so that events from a later show
                        // cannot reach a caller that has already finished.
                        adCallBack.onFinish(new JSONObject());
                        adCallBack = null;
                    }
                    // Reloads at once so that the next showInter finds isInterReady true.
                    loadInterAds();
                }

                @Override
                public void onAdClick() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - InterAd] onAdClick");
                    }
                    if (adCallBack != null) {
                        adCallBack.onClick(new JSONObject());
                    }
                }
            }, AdType.AD_INTERSTITIAL);

            // Clearing ready during the load keeps showInter from calling show on a worker that
            // has not loaded yet.
            isInterReady = false;
            isInterLoading = true;
            // Only fetches; display happens in showInter through show().
            mInterstitialAd.load(mConfigValue.interKey);

        } catch (Exception e) {
            if (isDebug) {
                Log.i("AdManager", "[" + TAG + " - InterAd] load Exception :" + e.toString());
            }
            isInterReady = false;
            isInterLoading = false;
        }
    }

    @Override
    public void loadRewardAds() {
        if (!isInit || isVideoLoading) {
            return;
        }
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] loadRewardAds");
        }
        if (mConfigValue.videoKey == null || mConfigValue.videoKey.isEmpty()) {
            return;
        }

        try {
            if (mRewardVideoAd != null) {
                mRewardVideoAd.recycle();
            }
            // The video key is bound when the worker is created, which is why load() below takes
            // no key.
            mRewardVideoAd = AdWorkerFactory.getRewardVideoAdWorker(mActivity, mConfigValue.videoKey, AdType.AD_REWARDED_VIDEO);

            mRewardVideoAd.setListener(new MimoRewardVideoListener() {
                @Override
                public void onStimulateSuccess() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd] onStimulateSuccess");
                    }
                }

                @Override
                public void onAdPresent() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd] onAdPresent");
                    }
                }

                @Override
                public void onAdLoaded(int size) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd] onAdLoaded");
                    }
                    isVideoReady = true;
                    isVideoLoading = false;
                }

                @Override
                public void onAdFailed(String msg) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd] onAdFailed : " + msg);
                    }
                    isVideoReady = false;
                    isVideoLoading = false;
                }

                @Override
                public void onAdDismissed() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd] onAdDismissed");
                    }
                    if (adCallBack != null) {
                        JSONObject data = new JSONObject();
                        try {
                            // Status is true only when the video played to its end, so closing
                            // it early earns no reward.
                            data.put("Status", isVideoPlayFinish);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Unlike the interstitial, adCallBack is kept after onFinish, so it stays
                        // set until the next showVideo or showInter replaces it.
                        adCallBack.onFinish(data);
                    }
                    // Reloads after each dismissal so that isVideoReady can turn true again for
                    // the next show.
                    loadRewardAds();
                }

                @Override
                public void onAdClick() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd] onAdClick");
                    }
                    if (adCallBack != null) {
                        adCallBack.onClick(new JSONObject());
                    }
                }

                @Override
                public void onVideoStart() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoStart");
                    }
                    // Reset at every start: if one video plays to the end (true) and the next is
                    // closed early, this sets false, onVideoComplete never fires, and onFinish
                    // reports Status false.
                    isVideoPlayFinish = false;
                    if (adCallBack != null) {
                        adCallBack.onStart(new JSONObject());
                    }
                }

                @Override
                public void onVideoPause() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoPause");
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoComplete");
                    }
                    // The only place the flag becomes true; onAdDismissed reads it when it builds
                    // the Status.
                    isVideoPlayFinish = true;
                }
            });

            // Ready stays false until the new worker's onAdLoaded fires, so showVideo does not
            // show it early.
            isVideoReady = false;
            isVideoLoading = true;
            mRewardVideoAd.load();

        } catch (Exception e) {
            if (isDebug) {
                Log.i("AdManager", "[" + TAG + " - VideoAd] load Exception : " + e.toString());
            }
            isVideoReady = false;
            isVideoLoading = false;
        }
    }

    @Override
    public void loadNativeAds() {
        if (!isInit || isNativeLoading) {
            return;
        }
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] loadNativeAds");
        }
        if (mConfigValue.nativeKey == null || mConfigValue.nativeKey.isEmpty()) {
            return;
        }

        try {
            // A new NewsFeedAd replaces the field on each load; earlier ones are recycled only in
            // hideNative and onDestroy.
            mNativeAd = new NewsFeedAd(new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onAdPresent");
                    }
                }

                @Override
                public void onAdClick() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onAdClick");
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onAdDismissed");
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onAdFailed : " + msg);
                    }
                    isNativeLoading = false;
                    isNativeReady = false;
                }

                @Override
                public void onAdLoaded(int size) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onAdLoaded");
                    }
                    isNativeLoading = false;
                    isNativeReady = true;

                    if (mNativeView != null) {
                        // A container that showNative stored before the ad was ready is filled
                        // here once loading finishes.
                        showNative(mNativeView);
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - NativeAd] onStimulateSuccess");
                    }
                }
            });

            // Flags are set before load, matching the other formats, so a callback during the call
            // keeps its result.
            isNativeReady = false;
            isNativeLoading = true;
            mNativeAd.load(mConfigValue.nativeKey, 1);

        } catch (Exception e) {
            if (isDebug) {
                Log.i("AdManager", "[" + TAG + " - NativeAd] load Exception : " + e.toString());
            }
            // Clearing the loading flag after an exception lets a later showNative or hideNative
            // start a new load.
            isNativeLoading = false;
            isNativeReady = false;
        }
    }

    @Override
    public void loadFloatAds() {
        // Only the loading flag guards this method; it does not test isInit, and initAd calls it
        // from the success callback.
        if (isFloatLoading) {
            return;
        }
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] loadFloatAds");
        }
        if (mConfigValue.floatKey == null || mConfigValue.floatKey.isEmpty()) {
            return;
        }

        try {
            // The worker is attached to the window's decor view, so the float ad overlays the
            // whole window rather than a managed container.
            mFloatAd = AdWorkerFactory.getAdWorker(mActivity, (ViewGroup) mActivity.getWindow().getDecorView(), new MimoAdListener() {
                @Override
                public void onAdPresent() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - FloatAd] onAdPresent");
                    }
                }

                @Override
                public void onAdClick() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - FloatAd] onAdClick");
                    }
                }

                @Override
                public void onAdDismissed() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - FloatAd] onAdDismissed");
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - FloatAd] onAdFailed : " + msg);
                    }
                    isFloatReady = false;
                    isFloatLoading = false;
                }

                @Override
                public void onAdLoaded(int size) {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - FloatAd] onAdLoaded");
                    }
                    isFloatReady = true;
                    isFloatLoading = false;
                }

                @Override
                public void onStimulateSuccess() {
                    if (isDebug) {
                        Log.i("AdManager", "[" + TAG + " - FloatAd] onStimulateSuccess");
                    }
                }
            }, AdType.AD_FLOAT_AD);

            // The gravity is set through the FloatAd class before the load, placing the ad at the
            // top, centred horizontally.
            FloatAd.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            isFloatReady = false;
            isFloatLoading = true;
            // Loads and displays in one step; the adapter has no separate show or hide for the
            // float ad.
            mFloatAd.loadAndShow(mConfigValue.floatKey);

        } catch (Exception e) {
            if (isDebug) {
                Log.i("AdManager", "[" + TAG + " - FloatAd] loadAndShow Exception:" + e.toString());
            }
            // Both flags are cleared after an exception so that a later loadFloatAds call is not
            // blocked.
            isFloatReady = false;
            isFloatLoading = false;
        }
    }
}
