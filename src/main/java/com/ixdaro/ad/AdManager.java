/*
 * Declares the callback through which an ad's start, click and finish reach the game, each with a
 * JSON payload.
 */
package com.ixdaro.ad;

import org.json.JSONObject;

public class AdManager {
    /**
     * Handed in by the game's side with showInter and showVideo: hears the ad's events.
     */
    public interface AdCallBack {
        void onStart(JSONObject data);

        void onClick(JSONObject data);

        void onFinish(JSONObject data);
    }
}
