package com.calvarex.gdx.game.scene2d.ui;

import com.calvarex.gdx.game.scene2d.Screen;

/** A view to click: its image and its children, the images and words that it shows. */
public class UiButton extends UiImageView {
	public UiButton(Screen screen) {
		super(screen);
	}
}
