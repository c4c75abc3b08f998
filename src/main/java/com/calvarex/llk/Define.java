package com.calvarex.llk;

import com.calvarex.gdx.game.sdk.Pay;

/** Pay points and what each grants. */
public class Define {
	/** Pay point 9: 25 of prop 1, offered by the level-won dialog. */
	public static final Pay.PayRequest pay9 = new Pay.PayRequest(9, 2);

	public static final Runnable pay9run = new Runnable() {
		public void run() {
			GameData.propType[1] += 25;
		}
	};
}
