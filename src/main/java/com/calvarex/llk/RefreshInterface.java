package com.calvarex.llk;

import com.calvarex.gdx.game.scene2d.Screen;

/** A screen that shows GameData's values and can show them anew. */
public interface RefreshInterface {
	void refresh();

	static void refresh(Screen screen) {
		if (screen instanceof RefreshInterface)
			((RefreshInterface) screen).refresh();
	}
}
