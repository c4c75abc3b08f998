package com.calvarex.gdx.game.scene2d.views;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.View;

/** Plays a particle effect at the view's position. */
public class ParticleView extends View {
	private ParticleEffect effect;
	private boolean autoRemove;

	public ParticleView(Screen screen) {
		super(screen);
	}

	/** Starts a copy of the effect file, whose images lie beside it. */
	public void play(String path) {
		effect = new ParticleEffect(getScreen().load(path, ParticleEffect.class));
		effect.start();
	}

	/** Removes the view once the effect is complete. */
	public void setAutoRemoveListener() {
		autoRemove = true;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		effect.setPosition(getX(), getY());
		effect.update(delta);
		if (autoRemove && effect.isComplete())
			remove();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		effect.draw(batch);
		super.draw(batch, parentAlpha);
	}
}
