package com.calvarex.llk;

import java.util.Arrays;

/** The player's progress and goods. */
public class GameData {
	public static final int LEVELS = 60;

	/** Best stars of levels 1 to LEVELS, -1 while locked. */
	public static final int[] levelstar = new int[LEVELS + 1];
	static {
		Arrays.fill(levelstar, -1);
		levelstar[1] = 0;
	}

	/** Whether the level-won dialog may offer its pay gift. */
	public static boolean jiesuanGift;

	/** Counts of props 1 to 4. */
	public static final int[] propType = new int[5];

	/** Gems. */
	public static int Coin;

	/** Hearts. */
	public static int energy;

	public static void addEnergy(int hearts) {
		energy += hearts;
	}
}
