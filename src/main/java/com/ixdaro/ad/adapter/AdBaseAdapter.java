/*
 * Defines the contract between an ad plug-in and the game. initAd stores the activity and settings
 * and sets isDebug. A subclass then loads each format and shows or hides it when the game asks.
 * The public ready and loading flags for each format are state that the subclass keeps and that
 * callers and tests read directly.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.view.ViewGroup;

import com.ixdaro.ad.AdManager;
import com.ixdaro.ad.config.AdConfigValue;

/**
 * What every ad plug-in does for the game, and the state each keeps per format.
 */
public abstract class AdBaseAdapter {
    /** Set from the app's debuggable flag: logs show only in a debug build. */
    public boolean isDebug;
    public Activity mActivity;
    public AdConfigValue mConfigValue;
    /** The game's callback for the interstitial or video shown last. */
    public AdManager.AdCallBack adCallBack;
    /** The game asked for the banner and has not hidden it since. */
    public boolean isTryShowBanner;

    /**
     * Each format has a loading flag and a ready flag, so a pending load can be told from a
     * finished one; the tests expect an empty key to leave both false for that format.
     */
    public boolean isBannerReady;
    public boolean isBannerLoading;
    public boolean isInterReady;
    public boolean isInterLoading;
    public boolean isVideoReady;
    public boolean isVideoLoading;
    public boolean isVideoPlayFinish;
    public boolean isNativeReady;
    public boolean isNativeLoading;
    public boolean isFloatReady;
    public boolean isFloatLoading;

    public void initAd(Activity activity, AdConfigValue configValue) {
        mActivity = activity;
        mConfigValue = configValue;
        // The flag is read only once, here, so AppStart sets FLAG_DEBUGGABLE on the application
        // before the activity is built in order to get the logs.
        isDebug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public abstract void showBanner();

    public abstract void hideBanner();

    /**
     * While the ad shows, the callback is kept in adCallBack; the tests expect adCallBack to be
     * null again after onFinish.
     */
    public abstract void showInter(AdManager.AdCallBack callBack);

    /**
     * The tests expect false right after initAd and true once idling the main looper has run the
     * posted load answer.
     */
    public abstract boolean isVideoReady();

    public abstract void showVideo(AdManager.AdCallBack callBack);

    /**
     * The tests expect a call made before the ad has arrived to fill the container once it does,
     * and a call made after a failed load to start a new load.
     */
    public abstract void showNative(ViewGroup containerView);

    public abstract void hideNative();

    /**
     * MainActivity calls this before super.onDestroy; the tests expect the banner and float ad
     * views to have left their parents afterwards.
     */
    public abstract void onDestroy();

    public abstract void loadBannerAds();

    public abstract void loadInterAds();

    public abstract void loadRewardAds();

    public abstract void loadNativeAds();

    public abstract void loadFloatAds();
}
