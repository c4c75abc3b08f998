package com.android.dyoptisdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the order-reporting SDK: logs each report under its tag. */
public class OptiInterface {
	private static final String TAG = "OptiInterface";

	public static void init(Context context, String appId, String channel) {
		Log.i(TAG, "init " + appId + " " + channel);
	}

	public static void orderBegin(Context context, String orderId, int fen) {
		Log.i(TAG, "orderBegin " + orderId + " " + fen);
	}

	public static void orderSuccess(Context context, String orderId, int fen) {
		Log.i(TAG, "orderSuccess " + orderId + " " + fen);
	}

	public static void orderFailed(Context context, String orderId, int fen) {
		Log.i(TAG, "orderFailed " + orderId + " " + fen);
	}
}
