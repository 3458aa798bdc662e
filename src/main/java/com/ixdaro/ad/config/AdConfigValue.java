/*
 * Reads every ad setting once, at construction, through NativePluginBase.getV, so
 * NativePluginBase.init must have run first. The fields are public and may be overwritten
 * afterwards, as the tests do.
 */
package com.ixdaro.ad.config;

import com.ixdaro.NativePluginBase;

/**
 * The ad settings: the Mimo app id and the key of each format, from the app's values in this order.
 */
public class AdConfigValue {
    /**
     * Indices 0 to 5: the app_values array needs at least six entries, or construction throws.
     */
    public String appId = NativePluginBase.getV(0);
    public String bannerKey = NativePluginBase.getV(1);
    public String interKey = NativePluginBase.getV(2);
    public String videoKey = NativePluginBase.getV(3);
    public String nativeKey = NativePluginBase.getV(4);
    public String floatKey = NativePluginBase.getV(5);

    @Override
    public String toString() {
        return "AdConfigValue{appId=" + appId + ", bannerKey=" + bannerKey + ", interKey=" + interKey
                + ", videoKey=" + videoKey + ", nativeKey=" + nativeKey + ", floatKey=" + floatKey + "}";
    }
}
