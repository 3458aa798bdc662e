// Stand-in for the Mimo ad SDK, which no registry here serves.
package com.miui.zeus.mimo.sdk.ad;

import android.view.Gravity;

public class FloatAd {
    static int sGravity = Gravity.CENTER;

    public static void setGravity(int gravity) {
        sGravity = gravity;
    }
}
