/*
 * Checks the ad plug-in end to end under Robolectric. Each test launches AppActivity through its
 * lifecycle, takes the XiaomiAdapter it built, and drives that adapter as the game would. The
 * SDK's answers are posted to the main looper, so nothing arrives until idleFor advances that
 * looper, and each step that expects an answer idles first. Ads are found by the gravity in their
 * layout params among the content or decor view's children. The shared callback records each event
 * as a string, so the tests can assert the exact order.
 */
package com.torsavo.motor4.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdaro.ad.AdManager;
import com.ixdaro.ad.adapter.XiaomiAdapter;
import com.ixdaro.ad.config.AdConfigValue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Launches AppActivity as Android does and acts as the game's side through the adapter it keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * BOTTOM is the gravity of the banner's container in the content view; TOP is the gravity of
     * the float ad in the decor view.
     */
    private static final int BOTTOM = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private static final int TOP = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    private XiaomiAdapter ads;
    /**
     * Each callback appends its name and the payload's JSON text, so an empty payload reads
     * start{} and the video's finish reads finish{"Status":true}.
     */
    private final List<String> events = new ArrayList<>();
    private final AdManager.AdCallBack game = new AdManager.AdCallBack() {
        @Override
        public void onStart(JSONObject data) {
            events.add("start" + data);
        }

        @Override
        public void onClick(JSONObject data) {
            events.add("click" + data);
        }

        @Override
        public void onFinish(JSONObject data) {
            events.add("finish" + data);
        }
    };

    @Before
    public void launch() {
        // setup() runs create, start, resume and visible, so initAd has run and the SDK's init
        // answer is already posted when this returns.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        ads = (XiaomiAdapter) activity.mAdAdapter;
        // Idling for zero seconds still runs every task already due, so the init answer and the
        // loads it sets off finish before each test starts.
        idleFor(0);
    }

    @Test
    public void startInitialisesTheSdkAndLoadsEveryFormat() {
        assertTrue(ads.isInit);
        assertTrue(ads.isBannerReady && ads.isInterReady && ads.isVideoReady && ads.isNativeReady && ads.isFloatReady);
    }

    @Test
    public void bannerShowsAtTheBottomAndHideRecyclesAndReloadsOnce() {
        ads.showBanner();
        // The banner's container is the content child with BOTTOM gravity, and its single child is
        // the ad view.
        ViewGroup banner = (ViewGroup) child(content(), BOTTOM);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());

        ads.hideBanner();
        // Hiding removes the container from the content view and starts a new load at once; that
        // load is ready only after the looper runs.
        assertNull(banner.getParent());
        assertTrue(ads.isBannerLoading);
        idleFor(0);
        assertTrue(ads.isBannerReady);

        // A second hide finds no visible banner: no recycle, no load.
        ads.hideBanner();
        assertFalse(ads.isBannerLoading);
        assertTrue(ads.isBannerReady);
    }

    @Test
    public void interstitialCallsBackStartClickAndOneFinishThenLoadsTheNext() {
        ads.showInter(game);
        // Runs the show answer, which puts the interstitial in a centred container in the content
        // view and records start.
        idleFor(0);
        ((ViewGroup) child(content(), Gravity.CENTER)).getChildAt(0).performClick();
        // Five seconds passes the stub's SHOWN_MILLIS of 3000, so the ad closes and finish is
        // recorded; the adapter must then clear adCallBack and have the next interstitial ready.
        idleFor(5);

        assertEquals(Arrays.asList("start{}", "click{}", "finish{}"), events);
        assertNull(ads.adCallBack);
        assertTrue(ads.isInterReady);
    }

    @Test
    public void rewardedVideoBecomesReadyAndFinishesWithStatusTrue() {
        // Uses a fresh adapter so the readiness check happens before any answer has run; the
        // launched adapter is already ready.
        XiaomiAdapter video = new XiaomiAdapter();
        video.initAd(activity, new AdConfigValue());
        assertFalse(video.isVideoReady());
        idleFor(0);
        assertTrue(video.isVideoReady());

        video.showVideo(game);
        // Five seconds covers the 3000 ms show; the video view is never tapped, so only start and
        // a finish carrying Status true are expected.
        idleFor(5);
        assertEquals(Arrays.asList("start{}", "finish{\"Status\":true}"), events);
    }

    @Test
    public void nativeShowBeforeTheAdIsServedOnceWhenItArrivesAndHideEmptiesTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        content().addView(container);
        ads.showNative(container);
        // Hiding at once, before any idling, must empty and hide the container but leave it
        // attached to the content view.
        ads.hideNative();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(content(), container.getParent());

        // The next ad is loading: a second load makes no second ad, and the early show waits for it.
        ads.loadNativeAds();
        ads.showNative(container);
        // A count of 0 now and exactly 1 after idling shows that the second loadNativeAds call did
        // not add a duplicate view.
        assertEquals(0, container.getChildCount());
        idleFor(0);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void aShowAfterAFailedLoadLoadsAgain() {
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, every stub load answers onAdFailed, so the adapter built next
        // ends with no format ready.
        shadowOf(network).setActiveNetworkInfo(null);
        XiaomiAdapter failed = adapterWith("mimo_app_id", "inter_key");
        assertFalse(failed.isBannerReady || failed.isInterReady || failed.isVideoReady || failed.isNativeReady);

        // The network is restored before the shows, so each show must see that its format is not
        // ready and start a load, which idling then completes.
        shadowOf(network).setActiveNetworkInfo(online);
        FrameLayout container = new FrameLayout(activity);
        failed.showBanner();
        failed.showInter(game);
        failed.showVideo(game);
        failed.showNative(container);
        idleFor(0);
        assertTrue(failed.isBannerReady && failed.isInterReady && failed.isVideoReady);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void floatAdIsAtTheTopOfTheDecorView() {
        // Searches the decor view's direct children. The stub gives the float view
        // FloatAd.sGravity, which is CENTER unless set, so this passes only if the adapter set it
        // to TOP.
        assertNotNull(child((ViewGroup) activity.getWindow().getDecorView(), TOP));
    }

    @Test
    public void destroyRecyclesTheWorkers() {
        ads.showBanner();
        View bannerAd = ((ViewGroup) child(content(), BOTTOM)).getChildAt(0);
        // Both views are taken before destroy, because destroy clears their parents and child()
        // could no longer find them.
        View floatAd = child((ViewGroup) activity.getWindow().getDecorView(), TOP);

        // destroy() runs the activity's onDestroy, which reaches the adapter's onDestroy; the
        // stub's recycle takes each view out of its parent.
        controller.destroy();
        assertNull(bannerAd.getParent());
        assertNull(floatAd.getParent());
    }

    @Test
    public void getVReturnsTheShippedValuesInOrder() {
        // Reads the array directly, so the check follows whatever values the app ships, however
        // many there are.
        String[] shipped = activity.getResources().getStringArray(R.array.app_values);
        for (int i = 0; i < shipped.length; i++) {
            assertEquals(shipped[i], AppActivity.getV(i));
        }
    }

    @Test
    public void loadAllLoadsThePlugInClassesOnce() {
        AppActivity.loadAll();
        // Passes as long as neither call throws.
        AppActivity.loadAll();
    }

    @Test
    public void noAppIdMeansNoInitAndNoLoad() {
        // With an empty app id, the stub's init answers onSdkInitFailed, and the adapter must then
        // start no load at all.
        XiaomiAdapter bare = adapterWith("", "inter_key");
        assertFalse(bare.isInit);
        assertFalse(bare.isBannerReady || bare.isInterReady || bare.isVideoReady || bare.isNativeReady || bare.isFloatReady);
    }

    @Test
    public void anEmptyKeyLeavesOnlyThatFormatUnloaded() {
        XiaomiAdapter noInter = adapterWith("mimo_app_id", "");
        // Only the interstitial key is empty: after idling, that format must be neither ready nor
        // still loading while the other formats load.
        assertFalse(noInter.isInterReady || noInter.isInterLoading);
        assertTrue(noInter.isBannerReady && noInter.isVideoReady && noInter.isNativeReady && noInter.isFloatReady);
    }

    /** A second adapter set up as MainActivity does, with the shipped settings but these two. */
    private XiaomiAdapter adapterWith(String appId, String interKey) {
        // Builds from the shipped values and then overwrites two fields; this works because
        // AdConfigValue reads its values only at construction.
        AdConfigValue config = new AdConfigValue();
        config.appId = appId;
        config.interKey = interKey;
        XiaomiAdapter adapter = new XiaomiAdapter();
        adapter.initAd(activity, config);
        // Idles so that init and the loads have answered before the caller makes its assertions.
        idleFor(0);
        return adapter;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** The child that the parent holds with this gravity, or null. */
    private static View child(ViewGroup parent, int gravity) {
        // Searches only direct children and returns the first match; children whose params are not
        // FrameLayout.LayoutParams never match.
        for (int i = 0; i < parent.getChildCount(); i++) {
            ViewGroup.LayoutParams params = parent.getChildAt(i).getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) params).gravity == gravity) {
                return parent.getChildAt(i);
            }
        }
        return null;
    }

    private static void idleFor(int seconds) {
        // Advances the main looper's clock by the given seconds and runs every task due by then;
        // zero runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
