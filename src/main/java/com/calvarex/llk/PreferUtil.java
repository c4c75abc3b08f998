/*
 * Stores and reads one long timestamp under key "Task" in the private "settings" preferences,
 * caching the SharedPreferences object on first use.
 */
package com.calvarex.llk;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferUtil {

	private static final String SETTINGS = "settings";
	private static final String TASK_KEY = "Task";

	private static SharedPreferences PREFERENCE = null;

	private static void init(Context context) {
		if (PREFERENCE == null)
			PREFERENCE = context.getSharedPreferences(SETTINGS, 0);
	}

	public static void setTask(Context context, long time) {
		init(context);
		SharedPreferences.Editor appspEditor = PREFERENCE.edit();
		appspEditor.putLong(TASK_KEY, time);
		appspEditor.commit();
	}

	public static long getTask(Context context) {
		init(context);
		// Returns 0 when nothing has been stored.
		return PREFERENCE.getLong(TASK_KEY ,0);
	}
}
