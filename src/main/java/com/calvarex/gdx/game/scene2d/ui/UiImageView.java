/*
 * Draws its texture stretched over the view's bounds, with the view's origin, scale, rotation and
 * tint, then its children on top. The texture comes through the screen's loader, so each path
 * loads once per screen.
 */
package com.calvarex.gdx.game.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.View;

/** A view that draws an image over its bounds, under its children. */
public class UiImageView extends View {
	private Texture texture;

	public UiImageView(Screen screen) {
		super(screen);
	}

	public void setImage(String path) {
		texture = getScreen().load(path, Texture.class);
	}

	public void setSize(float size) {
		setSize(size, size);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Until setImage is called only the children are drawn.
		if (texture != null) {
			Color color = getColor();
			// The tint's alpha is scaled by the alpha handed down from the parents.
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			// The source region is the whole texture, so the image is squeezed or stretched to the
			// view's size.
			batch.draw(texture, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
					getScaleY(), getRotation(), 0, 0, texture.getWidth(), texture.getHeight(), false, false);
		}
		super.draw(batch, parentAlpha);
	}
}
