/*
 * Extends libGDX's Group so that each view keeps its Screen, and reaches the game, the screen's
 * asset loader and sounds through it. Size changes keep the origin centred, and drawing folds the
 * view's own alpha into what its children get.
 */
package com.calvarex.gdx.game.scene2d;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

/** A view on a screen: a group of views, scaled and turned about its centre. */
public class View extends Group {
	private static final Actions ACTIONS = new Actions();
	private final Screen screen;

	public View(Screen screen) {
		this.screen = screen;
	}

	public Screen getScreen() {
		return screen;
	}

	public Game getGame() {
		return screen.getGame();
	}

	public void setScreen(Screen next) {
		getGame().setScreen(next);
	}

	/** libGDX's action factory. */
	public Actions action() {
		return ACTIONS;
	}

	public void addView(View view) {
		addActor(view);
	}

	/** Searches this view and all below it. */
	public View findViewByName(String name) {
		return findActor(name);
	}

	public void setAlpha(float alpha) {
		getColor().a = alpha;
	}

	public void setTouchable(Touchable touchable) {
		setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.enabled);
	}

	public void playSound(String path) {
		screen.load(path, Sound.class).play();
	}

	@Override
	protected void sizeChanged() {
		// Runs on every size change, so scaling and rotation turn about the current centre.
		setOrigin(Align.center);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Group hands children the alpha it is given, so multiplying here lets setAlpha fade the
		// whole subtree: own alpha 0.5 under parent 0.8 passes 0.4 down.
		super.draw(batch, parentAlpha * getColor().a);
	}
}
