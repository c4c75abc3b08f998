/*
 * Builds a 480 x 400 glow view with its lower-left corner at (x, y) and returns it without adding
 * it.
 */
package com.calvarex.llk.core;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.View;
import com.calvarex.gdx.game.scene2d.ui.UiImageView;

public class EffectSystem {
	private final Screen screen;

	public EffectSystem(Screen screen) {
		this.screen = screen;
	}

	/** A glow, data/effect/effect{id}.png, pulsing at (x, y) for as long as it is shown. */
	public View showEffect(int id, float x, float y) {
		UiImageView effect = new UiImageView(screen);
		effect.setImage("data/effect/effect" + id + ".png");
		effect.setBounds(x, y, 480, 400);
		// Fades to 40% and back to full over 0.8 s each; View.draw passes this alpha on to any
		// children.
		effect.addAction(forever(sequence(alpha(0.4f, 0.8f), alpha(1, 0.8f))));
		// Disabled so that touches reach the views underneath.
		effect.setTouchable(Touchable.disabled);
		return effect;
	}
}
