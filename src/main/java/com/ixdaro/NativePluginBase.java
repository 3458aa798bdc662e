/*
 * Keeps a context in a static field so that the static getV can read the app's values with no
 * context passed in.
 */
package com.ixdaro;

import android.content.Context;

import com.torsavo.motor4.mi.R;

/**
 * Holds the application context for the plug-ins and serves the app's values to the game.
 */
public class NativePluginBase {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * The app value at this index, from res/values/values.xml.
     */
    public static String getV(int index) {
        // Throws NullPointerException if init has not run, and ArrayIndexOutOfBoundsException for
        // an index outside the array.
        return sContext.getResources().getStringArray(R.array.app_values)[index];
    }
}
