// Stand-in for the Mimo ad SDK, which no registry here serves.
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;

public class NewsFeedAd extends StandInAd {

    public NewsFeedAd(MimoAdListener listener) {
        super(MimoSdk.sAppContext, null, listener, null);
    }

    public void load(String key, int count) {
        answerLoad(key, count, false);
    }

    /** A new view of the loaded ad, or null before it has loaded. */
    public View updateAdView(View convertView, int index) {
        return mLoaded ? newPlaceholder() : null;
    }
}
