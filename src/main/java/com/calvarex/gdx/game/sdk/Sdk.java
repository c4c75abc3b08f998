package com.calvarex.gdx.game.sdk;

import com.calvarex.llk.MainActivity;
import com.calvarex.llk.SdkUtils;

/** The platform hooks that the host activity installs for the game. */
public class Sdk {
	public static SdkUtils utils;
	public static Ad ad;
	public static Stats stats;
	public static Pay pay;
	public static MainActivity mainActivity;
}
