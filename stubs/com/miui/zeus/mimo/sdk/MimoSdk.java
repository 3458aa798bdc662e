// Stand-in for the Mimo ad SDK, which no registry here serves: it answers on the main looper and
// fetches nothing.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {
    /** The app's context, for the ads that are made without one. */
    public static Context sAppContext;

    /** The stand-in has no SDK updates, so there is nothing to enable. */
    public static void setEnableUpdate(boolean enableUpdate) {
    }

    public static void init(Context context, String appId, String appKey, String appToken,
                            IMimoSdkListener listener) {
        sAppContext = context.getApplicationContext();
        boolean ok = appId != null && !appId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                listener.onSdkInitSuccess();
            } else {
                listener.onSdkInitFailed();
            }
        });
    }
}
