/*
 * Robolectric tests of StageWinDialog, run frame by frame through App. They check the stars and
 * rewards it writes into GameData and the new LevelChoose that confirming opens.
 */
package com.calvarex.llk.dialog;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.View;
import com.calvarex.gdx.game.scene2d.views.ParticleView;
import com.calvarex.llk.App;
import com.calvarex.llk.GameData;
import com.calvarex.llk.core.PlayerInfo;
import com.calvarex.llk.screen.LevelChoose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageWinDialogTest {
	/** Clicks ConfirmBtn once the dialog is in, and draws frames until it has left for a new screen. */
	private static Screen confirm(App app, StageWinDialog dialog) throws InterruptedException {
		// The screen before the click, so the wait ends only when a different screen has been set.
		Screen shown = app.screen();
		// Waits for the pop-in to reach scale 1, so the button's stage position is final when it
		// is touched.
		app.until(() -> dialog.getScaleX() == 1);
		app.click(dialog.findViewByName("ConfirmBtn"));
		app.until(() -> app.screen() != shown);
		return app.screen();
	}

	@Test
	public void wonLevelPopsTheStarsAndConfirmGrantsTheRewardOnANewLevelChoice() throws Exception {
		App app = new App();
		PlayerInfo.level = 3;
		// Level 3 has been played with no stars, and level 4 is locked.
		GameData.levelstar[3] = 0;
		GameData.levelstar[4] = -1;
		int hearts = GameData.energy;
		// Three stars on level 3, which should become its best and unlock level 4 with 0.
		StageWinDialog dialog = new StageWinDialog(app.screen(), 3);
		View starBg = dialog.findViewByName("StarBg");
		boolean[] particles = { false };
		app.until(() -> {
			// Collected across frames with |=, as a particle view may be gone by the time the
			// stars settle.
			particles[0] |= starBg.getChildren().select(child -> child instanceof ParticleView).iterator().hasNext();
			for (int i = 1; i <= 3; i++) {
				View star = dialog.findViewByName("Star" + i);
				// Each star must end fully opaque and at full size.
				if (star.getColor().a != 1 || star.getScaleX() != 1 || star.getScaleY() != 1)
					return false;
			}
			return true;
		});
		assertTrue(particles[0]);
		assertEquals(3, GameData.levelstar[3]);
		assertEquals(0, GameData.levelstar[4]);

		// The root of the new screen's stage.
		Group shown = confirm(app, dialog).getStage().getRoot();
		assertEquals(hearts + 1, GameData.energy);
		assertTrue(app.screen() instanceof LevelChoose);
		// The hearts counter's Label is its first child, added by setBitmapFont.
		assertEquals(String.valueOf(hearts + 1), ((Label) ((Group) shown.findActor("hearts")).getChild(0)).getText().toString());
		// The level 3 cell holds its number label plus three stars, so 4 children; unlocked level
		// 4 has only its number.
		assertEquals(4, ((Group) shown.findActor("level3")).getChildren().size);
		assertEquals(1, ((Group) shown.findActor("level4")).getChildren().size);
	}

	@Test
	public void lowerScoreKeepsTheBestAndRewardsGoByType() throws Exception {
		App app = new App();
		PlayerInfo.level = 10;
		// A best of 2 must survive the new score of 1.
		GameData.levelstar[10] = 2;
		StageWinDialog dialog = new StageWinDialog(app.screen(), 1);
		assertEquals(2, GameData.levelstar[10]);
		// Award type 5 is expected to add count gems, here 4.
		dialog.awardTypeNum = 5;
		dialog.count = 4;
		int gems = GameData.Coin;
		confirm(app, dialog);
		assertEquals(gems + 4, GameData.Coin);

		dialog = new StageWinDialog(app.screen(), 1);
		// Award type 2 is expected to add one of prop 2.
		dialog.awardTypeNum = 2;
		int props = GameData.propType[2];
		confirm(app, dialog);
		assertEquals(props + 1, GameData.propType[2]);

		// Wins levels 20 and 60; 60 is the last level, and level 21 is still expected locked
		// afterwards.
		for (int level : new int[] { 20, 60 }) {
			PlayerInfo.level = level;
			new StageWinDialog(app.screen(), 1);
		}
		assertEquals(-1, GameData.levelstar[21]);
	}
}
