package com.calvarex.llk.core;

public class PlayerInfo {
	/** The level being played, from 1. */
	public static int level = 1;
}
