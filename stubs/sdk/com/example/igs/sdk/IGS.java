package com.example.igs.sdk;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

/** Stand-in for the IGS token SDK: no server behind it. */
public class IGS {
	public static void init(Context context, Handler handler, String channel) {
		Log.i("IGS", "init " + channel);
	}

	public static void exec() {
		Log.i("IGS", "exec");
	}
}
