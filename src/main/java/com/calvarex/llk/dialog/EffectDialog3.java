package com.calvarex.llk.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.View;
import com.calvarex.gdx.game.scene2d.ui.UiButton;
import com.calvarex.gdx.game.scene2d.ui.UiImageView;
import com.calvarex.gdx.game.scene2d.ui.UiLabelBMFont;

/**
 * A dialog over the whole screen that pops in and shrinks away. Its widget is read from a JSON layout
 * of views: name, x, y, width, height, visible, children, and image, or text in a font (txt.fnt unless
 * given); type "button" makes a button.
 */
public class EffectDialog3 extends View {
	protected final View widget;

	public EffectDialog3(Screen screen, String layout) {
		super(screen);
		widget = load(new JsonReader().parse(Gdx.files.internal(layout)));
		addView(widget);
		setSize(screen.getStage().getWidth(), screen.getStage().getHeight());
		setScale(0);
		addAction(action().scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		screen.addView(this);
	}

	/** Shrinks the dialog away, then runs next. */
	public void remove(Runnable next) {
		addAction(action().sequence(action().scaleTo(0, 0, 0.2f), action().run(next), action().removeActor()));
	}

	private View load(JsonValue json) {
		View view = json.has("text") ? new UiLabelBMFont(getScreen())
				: json.getString("type", "").equals("button") ? new UiButton(getScreen()) : new UiImageView(getScreen());
		view.setName(json.getString("name"));
		view.setBounds(json.getFloat("x", 0), json.getFloat("y", 0), json.getFloat("width", 0), json.getFloat("height", 0));
		view.setVisible(json.getBoolean("visible", true));
		if (json.has("image"))
			((UiImageView) view).setImage(json.getString("image"));
		if (json.has("text")) {
			UiLabelBMFont label = (UiLabelBMFont) view;
			label.setBitmapFont(json.getString("font", "data/ui/LevelChoose/txt.fnt"));
			label.setAnchor(0.5f, 0.5f);
			label.setValue(json.getString("text"));
		}
		for (JsonValue child = json.getChild("children"); child != null; child = child.next)
			view.addView(load(child));
		return view;
	}
}
