package com.calvarex.llk;

/** What Sdk.utils holds: the activity that hosts the game. */
public class SdkUtils {
	final MainActivity activity;

	public SdkUtils(MainActivity activity) {
		this.activity = activity;
	}
}
