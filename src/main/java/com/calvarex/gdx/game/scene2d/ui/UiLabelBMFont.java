/*
 * Holds a libGDX Label as its only child and offsets it so the anchor point of the text sits at
 * the view's own origin. setBitmapFont must come before setAnchor or setValue, which both use the
 * label.
 */
package com.calvarex.gdx.game.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.View;

/** A line of text in a bitmap font, placed by its anchor: (0.5, 0.5) centres it on the view's position. */
public class UiLabelBMFont extends View {
	private Label label;
	private float anchorX, anchorY;

	public UiLabelBMFont(Screen screen) {
		super(screen);
	}

	public void setBitmapFont(String path) {
		label = new Label("", new Label.LabelStyle(getScreen().load(path, BitmapFont.class), Color.WHITE));
		addActor(label);
	}

	public void setAnchor(float anchorX, float anchorY) {
		this.anchorX = anchorX;
		this.anchorY = anchorY;
		// Re-setting the current text reapplies the offset for the new anchor.
		setValue(label.getText().toString());
	}

	public void setValue(String value) {
		label.setText(value);
		label.pack();
		// pack first so the size is known; anchor (0.5, 0.5) on a 60 x 20 label puts it at (-30,
		// -10), centred on the view.
		label.setPosition(-anchorX * label.getWidth(), -anchorY * label.getHeight());
	}
}
