package com.morejoying.appservice;

/** Stand-in for the app service's remote config: click mode is off unless set. */
public class AppConfig {
	public static boolean click;

	public static boolean isClick() {
		return click;
	}
}
