package com.calvarex.llk;

import com.badlogic.gdx.Game;
import com.calvarex.llk.screen.LevelChoose;

/** The game: it opens on the level choice. */
public class LLK extends Game {
	@Override
	public void create() {
		setScreen(new LevelChoose(this, false));
	}
}
