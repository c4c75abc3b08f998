package com.calvarex.gdx.game.scene2d.listeners;

import com.calvarex.gdx.game.scene2d.View;
import com.calvarex.gdx.game.scene2d.events.InputEvent;

/** Hands each click on to clicked with the view that the listener was added to. */
public abstract class ClickListener extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
	@Override
	public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
		InputEvent click = new InputEvent();
		click.setListenerActor(event.getListenerActor());
		click.setTarget(event.getTarget());
		clicked(click, (View) event.getListenerActor(), x, y);
	}

	public abstract void clicked(InputEvent event, View target, float x, float y);
}
