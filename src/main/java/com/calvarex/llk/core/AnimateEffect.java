/*
 * Builds a decorative view for a screen and returns it without adding it; the caller places it.
 */
package com.calvarex.llk.core;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.View;
import com.calvarex.gdx.game.scene2d.ui.UiImageView;

public class AnimateEffect {
	private final Screen screen;

	public AnimateEffect(Screen screen) {
		this.screen = screen;
	}

	/** The smiling monster, hopping at (x, y). */
	public View showSmileMonster(float x, float y) {
		UiImageView monster = new UiImageView(screen);
		monster.setImage("data/effect/monster.png");
		monster.setBounds(x, y, 80, 80);
		// Rises 20 and falls back over 0.6 s in all, repeating until the view is removed.
		monster.addAction(forever(sequence(moveBy(0, 20, 0.3f),
				moveBy(0, -20, 0.3f))));
		// libGDX's Touchable, not the game's, so touches pass through to the views beneath.
		monster.setTouchable(Touchable.disabled);
		return monster;
	}
}
