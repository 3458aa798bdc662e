/*
 * Sets up the ad plug-in when the activity is created and tears it down when it is destroyed. The
 * adapter gets this activity and settings read from the app's values.
 */
package com.ixdaro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ixdaro.ad.adapter.AdBaseAdapter;
import com.ixdaro.ad.adapter.XiaomiAdapter;
import com.ixdaro.ad.config.AdConfigValue;

/**
 * Stands where the game engine's activity would: the game's view is a plain FrameLayout here.
 */
public class MainActivity extends Activity {
    /** The ad plug-in, where the game's side reaches it. */
    public AdBaseAdapter mAdAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        // Must run before new AdConfigValue() below, whose fields read the app's values through
        // getV, which needs this context.
        NativePluginBase.init(this);
        mAdAdapter = new XiaomiAdapter();
        mAdAdapter.initAd(this, new AdConfigValue());
    }

    @Override
    protected void onDestroy() {
        mAdAdapter.onDestroy();
        super.onDestroy();
    }
}
