/*
 * Adds static hooks to the main activity: index lookups go to NativePluginBase, and loadAll
 * initializes the plugin base and its ad, SNS, analytics and config adapter classes.
 */
package com.torsavo.motor4.mi;

import androidx.annotation.Keep;

import com.ixdaro.MainActivity;
import com.ixdaro.NativePluginBase;
import com.ixdaro.ad.adapter.AdBaseAdapter;
import com.ixdaro.ad.adapter.XiaomiAdapter;
import com.ixdaro.analytics.adapter.AnalyticsBaseAdapter;
import com.ixdaro.config.adapter.ConfigBaseAdapter;
import com.ixdaro.sns.adapter.SNSBaseAdapter;

@Keep
public class AppActivity extends MainActivity {
    public static String getV(int index) {
        return NativePluginBase.getV(index);
    }

    // Forces the given class to be loaded and initialized.
    private static void load(Class<?> clazz) {
        try {
            // The one-argument forName runs static initializers; a ClassNotFoundException is
            // ignored, so loadAll moves on to the next class.
            Class.forName(clazz.getName());
        } catch (ClassNotFoundException ignore) {
        }
    }

    /**
     * Classes are initialized in the order listed, so NativePluginBase comes before the adapters.
     */
    public static void loadAll() {
        load(NativePluginBase.class);
        load(AdBaseAdapter.class);
        load(XiaomiAdapter.class);
        load(SNSBaseAdapter.class);
        load(AnalyticsBaseAdapter.class);
        load(ConfigBaseAdapter.class);
    }
}
