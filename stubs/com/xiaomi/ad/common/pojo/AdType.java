// Stand-in for the Mimo ad SDK, which no registry here serves.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_BANNER,
    AD_INTERSTITIAL,
    AD_REWARDED_VIDEO,
    AD_FLOAT_AD
}
