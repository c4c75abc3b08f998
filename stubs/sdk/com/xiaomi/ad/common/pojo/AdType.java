package com.xiaomi.ad.common.pojo;

/** Stand-in for the ad SDK's ad types. */
public enum AdType {
	AD_FLOAT_AD, AD_INTERSTITIAL
}
