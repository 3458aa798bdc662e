/*
 * Launches the app the way the launcher would and prints what happens, without asserting anything.
 * It marks the application debuggable and sends Robolectric's log to standard output, so the
 * adapter's logs appear. Then it starts the launcher activity that the manifest declares. Next it
 * shows each ad format in turn, with run() advancing the main looper after each call so the posted
 * SDK answers arrive. The callback prints every event it receives.
 */
package com.torsavo.motor4.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdaro.MainActivity;
import com.ixdaro.ad.AdManager;
import com.ixdaro.ad.adapter.AdBaseAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the app as Android does, as a debug build, then plays the game's part once:
 * {@code mvn -q test -Dtest=AppStart}. Its name keeps it out of {@code mvn test}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Must be set before the activity is built, because initAd reads this flag only once.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        // Asks the package manager for the launcher activity, so the class started is the one the
        // manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        // Throws ClassCastException if the launcher activity is not a MainActivity.
        MainActivity activity = (MainActivity) controller.get();
        run(0);

        AdBaseAdapter ads = activity.mAdAdapter;
        AdManager.AdCallBack game = new AdManager.AdCallBack() {
            @Override
            public void onStart(JSONObject data) {
                System.out.println("game: onStart " + data);
            }

            @Override
            public void onClick(JSONObject data) {
                System.out.println("game: onClick " + data);
            }

            @Override
            public void onFinish(JSONObject data) {
                System.out.println("game: onFinish " + data);
            }
        };
        ads.showBanner();
        run(0);
        ads.showInter(game);
        // Five seconds covers the interstitial's 3000 ms show, so it finishes before the video is
        // asked for.
        run(5);
        System.out.println("game: isVideoReady " + ads.isVideoReady());
        ads.showVideo(game);
        run(5);
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ads.showNative(container);
        run(0);
        System.out.println("game: native container holds " + container.getChildCount() + " ad view");
        // Destroys the activity so the adapter's onDestroy runs and recycles its workers.
        controller.destroy();
    }

    private static void run(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
