package com.morejoying.easypay;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

/**
 * Stand-in for the EasyPay billing SDK: no store behind it. pay answers unpaid unless a test's own
 * call sets paid; exit asks the player with a plain confirm dialog.
 */
public class EasyPay {
	private static final String TAG = "EasyPay";

	/** Set only by a test's own call. */
	public static boolean paid;

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, int index, EasyPayCallBack callBack) {
		Log.i(TAG, "pay " + index + " paid " + paid);
		callBack.onPayCallBack(paid, new EasyPayInfo());
	}

	public static void more(Activity activity) {
		Log.i(TAG, "more");
	}

	public static void exit(Activity activity, final EasyPayExitCallBack callBack) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callBack.onConfirmExit())
				.setNegativeButton("Cancel", (dialog, which) -> callBack.onCancelExit()).show();
	}

	public static void statsShowEvent(Activity activity) {
		Log.i(TAG, "statsShowEvent");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}
}
