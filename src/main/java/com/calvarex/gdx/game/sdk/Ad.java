package com.calvarex.gdx.game.sdk;

public interface Ad {
	boolean hasmoreGame();

	void moreGame();

	/** Returns whether the game may end at once. */
	boolean exitGame();
}
