/*
 * Builds the whole level choice once, in the constructor, from GameData: a gem counter and a heart
 * counter along the top, then one cell per level, showing a lock or the level's number and best
 * stars. Afterwards only the two counters change, through refresh, so new stars or unlocked levels
 * appear only on a new LevelChoose. Cells are named level1 upward and the counters gems and
 * hearts, so other code can find them by name.
 */
package com.calvarex.llk.screen;

import com.badlogic.gdx.Game;
import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.ui.UiImageView;
import com.calvarex.gdx.game.scene2d.ui.UiLabelBMFont;
import com.calvarex.llk.GameData;
import com.calvarex.llk.RefreshInterface;

/**
 * The level choice: the gems and hearts on top, then the levels in rows of six, each with its stars,
 * or locked.
 */
public class LevelChoose extends Screen implements RefreshInterface {
	private static final String DIR = "data/ui/LevelChoose/";
	private final UiLabelBMFont gems;
	private final UiLabelBMFont hearts;

	public LevelChoose(Game game, boolean fromGame) {
		super(game);
		gems = counter("icons_gem.png", 40, "gems");
		hearts = counter("heartsp.png", 280, "hearts");
		for (int level = 1; level <= GameData.LEVELS; level++) {
			int stars = GameData.levelstar[level];
			// Six columns 76 apart, rows 64 apart going down: level 8 gives column 1 and row 1, so
			// x = 91 and y = 586.
			UiImageView cell = image(stars < 0 ? "lock.png" : "level.png", 15 + (level - 1) % 6 * 76,
					650 - (level - 1) / 6 * 64, 70, 58);
			cell.setName("level" + level);
			addView(cell);
			if (stars < 0)
				continue;
			// The number is centred in the 70 x 58 cell, because label anchors at (0.5, 0.5).
			cell.addView(label(35, 36, String.valueOf(level)));
			// Stars start 8 in and sit 20 apart, so three stars take 8 to 64.
			for (int star = 0; star < stars; star++)
				cell.addView(image("star.png", 8 + star * 20, 4, 16, 16));
		}
		// The counters are built empty and get their values here.
		refresh();
	}

	private UiLabelBMFont counter(String icon, float x, String name) {
		addView(image(icon, x, 730, 48, 48));
		// Anchored at the centre, so (x + 100, 754) is the middle of the number.
		UiLabelBMFont value = label(x + 100, 754, "");
		value.setName(name);
		addView(value);
		return value;
	}

	private UiImageView image(String name, float x, float y, float width, float height) {
		UiImageView image = new UiImageView(this);
		image.setImage(DIR + name);
		image.setBounds(x, y, width, height);
		return image;
	}

	private UiLabelBMFont label(float x, float y, String value) {
		UiLabelBMFont label = new UiLabelBMFont(this);
		label.setBitmapFont(DIR + "txt.fnt");
		label.setAnchor(0.5f, 0.5f);
		label.setValue(value);
		label.setPosition(x, y);
		return label;
	}

	/** Shows the current gems and hearts. */
	@Override
	public void refresh() {
		gems.setValue(String.valueOf(GameData.Coin));
		hearts.setValue(String.valueOf(GameData.energy));
	}
}
