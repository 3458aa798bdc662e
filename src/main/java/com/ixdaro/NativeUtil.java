/*
 * Detaches a view so it can be added to another parent; a view without a ViewGroup parent is left
 * as it is.
 */
package com.ixdaro;

import android.view.View;
import android.view.ViewGroup;

public class NativeUtil {
    /**
     * Takes the view out of its parent, if it has one.
     */
    public static void removeSelfFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
