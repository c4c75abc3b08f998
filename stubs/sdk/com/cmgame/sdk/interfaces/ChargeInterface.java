package com.cmgame.sdk.interfaces;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

/** Stand-in for the carrier charging SDK: no carrier behind it. */
public class ChargeInterface {
	public static void init(Context context, Handler handler) {
		Log.i("ChargeInterface", "init");
	}
}
