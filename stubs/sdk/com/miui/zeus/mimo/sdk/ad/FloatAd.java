package com.miui.zeus.mimo.sdk.ad;

import android.util.Log;

/** Stand-in for the ad SDK's float ad settings. */
public class FloatAd {
	public static void setGravity(int gravity) {
		Log.i("mimo", "float gravity " + gravity);
	}
}
