/*
 * Builds the end-of-stage dialog: it saves the level's best score, unlocks the next level except
 * after levels 20, 40 and 60, animates one star per point of score, and picks a reward. The
 * constructor keeps its choice in isPay, awardTypeNum and count; the click listener reads them
 * when ConfirmBtn is pressed and either grants the prop, coins or energy, or, when isPay is true,
 * sends a pay9 request. Both paths, and CloseBtn, leave for LevelChoose, but the paid path leaves
 * only on a successful payment.
 */
package com.calvarex.llk.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.Touchable;
import com.calvarex.gdx.game.scene2d.View;
import com.calvarex.gdx.game.scene2d.actions.SequenceAction;
import com.calvarex.gdx.game.scene2d.events.InputEvent;
import com.calvarex.gdx.game.scene2d.listeners.ClickListener;
import com.calvarex.gdx.game.scene2d.ui.UiButton;
import com.calvarex.gdx.game.scene2d.ui.UiImageView;
import com.calvarex.gdx.game.scene2d.ui.UiLabelBMFont;
import com.calvarex.gdx.game.scene2d.views.ParticleView;
import com.calvarex.gdx.game.sdk.Pay;
import com.calvarex.gdx.game.sdk.Sdk;
import com.calvarex.llk.Define;
import com.calvarex.llk.GameData;
import com.calvarex.llk.RefreshInterface;
import com.calvarex.llk.core.AnimateEffect;
import com.calvarex.llk.core.EffectSystem;
import com.calvarex.llk.core.GameCsvData;
import com.calvarex.llk.core.PlayerInfo;
import com.calvarex.llk.dialog.jifei.PayGroup;
import com.calvarex.llk.screen.LevelChoose;

public class StageWinDialog extends EffectDialog3 {
	EffectSystem effectSystem;
	/**
	 * Images Star1 to Star3; only the first score of them are animated in.
	 */
	UiImageView star[];
	UiLabelBMFont bmFont;
	/**
	 * Chooses between the free-reward flow and the paid-offer flow; read again by the click
	 * listener.
	 */
	boolean isPay = false;

	public StageWinDialog(Screen parentScreen, int score) {
		super(parentScreen, "data/ui/StageWin.json");
		// Keeps the highest score for this level.
		if (GameData.levelstar[PlayerInfo.level] < score)
			GameData.levelstar[PlayerInfo.level] = score;
		// After any level except 20, 40 and 60, the next level's entry is raised to 0 if it was
		// negative; a score already stored there is left alone.
		if ((PlayerInfo.level != 20 && PlayerInfo.level != 40 && PlayerInfo.level != 60) && GameData.levelstar[PlayerInfo.level + 1] < 0)
			GameData.levelstar[PlayerInfo.level + 1] = 0;
		this.setName("StageWinDialog");
		effectSystem = new EffectSystem(parentScreen);
		addView(effectSystem.showEffect(4, 0, 100));
		final UiImageView light = (UiImageView) (this.widget.findViewByName("light"));
		// The light is enlarged, shifted down 50 and turns 20 degrees every 0.2 s for as long as
		// it exists.
		light.scaleBy(0.8f, 0.8f);
		light.moveBy(0, -50);
		light.addAction(action().forever(action().rotateBy(20, 0.2f)));
		star = new UiImageView[3];
		for (int i = 0; i < 3; i++) {
			star[i] = (UiImageView) this.widget.findViewByName("Star" + (i + 1));
			// Stars start 8x larger and invisible, so their action fades them in and bounces them
			// down to normal size.
			star[i].setScale(8.0f, 8.0f);
			star[i].setAlpha(0);
		}
		for (int i = 0; i < score; i++) {
			// Star i's sound plays at 0.65*i s and its animation starts at 0.60*i s; with score 3,
			// sounds come at 0, 0.65 and 1.3 s and stars at 0, 0.6 and 1.2 s.
			addAction(action().delay(0.65f * i, action().run(new Runnable() {
				public void run() {
					playSound(GameCsvData.getAudioPath(3));
				}
			})));
			final SequenceAction action = new SequenceAction();
			action.addAction(action().delay(0.60f * i));
			action.addAction(action().parallel(action().alpha(1.0f, 0.50f),
					action().scaleTo(1.0f, 1.0f, 0.50f, Interpolation.bounce)));
			star[i].addAction(action);

			// Positions are taken before any action runs; 0.30 s into each star's animation, a win
			// particle effect is added to StarBg at that spot.
			final float sx = star[i].getX();
			final float sy = star[i].getY();
			star[i].addAction(action().delay(0.60f * i + 0.30f, action().run(new Runnable() {

				@Override
				public void run() {
					ParticleView effectView = new ParticleView(getScreen());
					effectView.play("data/effect/win");
					effectView.setPosition(sx, sy);
					UiImageView StarBg = (UiImageView) (widget.findViewByName("StarBg"));
					StarBg.addView(effectView);
					effectView.setAutoRemoveListener();
				}
			})));
		}

		final UiImageView awardType = (UiImageView) (findViewByName("awardType"));
		awardType.setSize(80, 80);
		bmFont = new UiLabelBMFont(getScreen());
		bmFont.setBitmapFont("data/ui/LevelChoose/txt.fnt");
		bmFont.setAnchor(0.5f, 0.5f);
		// Paid offer on levels 2 and 5, a coin flip above level 7, and none when
		// GameData.jiesuanGift is false.
		if (PlayerInfo.level == 2 || PlayerInfo.level == 5)
			isPay = true;
		else if (PlayerInfo.level > 7)
			isPay = MathUtils.randomBoolean();
		if (!GameData.jiesuanGift)
			isPay = false;
		isPay = false;
		if (!isPay) {
			findViewByName("CloseBtn").setVisible(false);
			// Reward roll out of 100: 1–76 gives type 5 (coins), 77–86 type 6 (one energy), 87–100
			// a random prop type 1–4. For example, a roll of 80 gives type 6.
			int random = MathUtils.random(1, 100);
			if (random <= 76)
				awardTypeNum = 5;
			else if (random > 76 && random <= 86)
				awardTypeNum = 6;
			else
				awardTypeNum = MathUtils.random(1, 4);

			// Levels up to 7 always give type 6, whatever the roll.
			if (PlayerInfo.level <= 7)
				awardTypeNum = 6;

			if (awardTypeNum < 5) {
				awardType.setImage("data/ui/GameScreen/props_" + awardTypeNum + ".png");
			} else if (awardTypeNum == 5) {
				// Coin amount rolled out of 76: 1–25 gives 1, 26–45 gives 2, 46–60 gives 3, 61–70
				// gives 4 and 71–76 gives 5; a roll of 50 gives 3.
				int roll = MathUtils.random(1, 76);
				if (roll <= 25)
					count = 1;
				else if (roll > 25 && roll <= 45)
					count = 2;
				else if (roll > 45 && roll <= 60)
					count = 3;
				else if (roll > 60 && roll <= 70)
					count = 4;
				else if (roll > 70 && roll <= 76)
					count = 5;
				bmFont.setValue("+" + count);
				awardType.setImage("data/ui/LevelChoose/icons_gem.png");
				awardType.addView(bmFont);
				awardType.setSize(60);

			} else if (awardTypeNum == 6) {
				awardType.setImage("data/ui/LevelChoose/heartsp.png");
				awardType.setSize(70);
				bmFont.setValue("+1");
				awardType.addView(bmFont);
			}
		} else {
			// Paid offer: a show event is counted, and prop 1's image gets a fixed +25 label.
			Sdk.stats.showEvent();
			findViewByName("awardTip").setVisible(false);
			awardType.setImage("data/ui/GameScreen/props_1.png");
			bmFont.setValue("+25");
			awardType.addView(bmFont);
		}
		this.widget.addView(new PayGroup(getScreen(), 9, isPay));
		UiLabelBMFont Title = (UiLabelBMFont) (this.widget.findViewByName("Title"));
		Title.setValue("关卡 " + PlayerInfo.level);
		final UiButton ConfirmBtn = (UiButton) (findViewByName("ConfirmBtn"));
		final UiButton CloseBtn = (UiButton) (findViewByName("CloseBtn"));
		// CloseBtn shows only in the paid flow; in the free flow the reward is taken through
		// ConfirmBtn.
		CloseBtn.setVisible(isPay);
		ConfirmBtn.addListener(listener);
		CloseBtn.addListener(listener);
		ConfirmBtn.setTouchable(Touchable.all);
		ConfirmBtn.moveBy(0, 20);
		if (isPay) {
			ConfirmBtn.findViewByName("ConfirmImg").setVisible(false);
			// A nonzero pay level shows liquImg with payTxt; 0 shows liquImg_0 with payTxt_0.
			if (Sdk.pay.getPayLevel() != 0) {
				ConfirmBtn.findViewByName("liquImg").setVisible(true);
				findViewByName("payTxt").setVisible(true);
			} else {
				ConfirmBtn.findViewByName("liquImg_0").setVisible(true);
				findViewByName("payTxt").setVisible(false);
				findViewByName("payTxt_0").setVisible(true);
			}
		
		} else {
			ConfirmBtn.findViewByName("ConfirmImg").setVisible(false);
			ConfirmBtn.findViewByName("liquImg").setVisible(true);
			findViewByName("payTxt").setVisible(false);
			findViewByName("payTxt_0").setVisible(false);
		}
		AnimateEffect animateEffect = new AnimateEffect(parentScreen);
        this.widget.addView(animateEffect.showSmileMonster(180, 560));

	}

	/**
	 * Though written after the constructor, field initializers run before the constructor body, so
	 * the reward picked there overwrites this 6.
	 */
	int awardTypeNum = 6;
	private ClickListener listener = new ClickListener() {
		public void clicked(InputEvent event, View target, float x, float y) {
			String viewName = target.getName();
			if ("ConfirmBtn".equals(viewName)) {
				if (isPay) {
					Sdk.stats.payEvent();
					// Only succeeded is handled; any other response leaves the dialog open and
					// grants nothing.
					Sdk.pay.sendPayRequest(Define.pay9, new Pay.PayResponseListener() {

						@Override
						public void handlePayResponse(Pay.PayResponse payRspCode) {
							switch (payRspCode) {
							case succeeded:
								// On success the pay9 reward runs and the screen refreshes before
								// the dialog is removed and LevelChoose opens.
								Define.pay9run.run();
								RefreshInterface.refresh(getScreen());
								remove(new Runnable() {

									@Override
									public void run() {
										setScreen(new LevelChoose(getGame(), true));
									}
								});
								break;
							}
						}
					});
				} else {
					// Grants the chosen reward: prop slot awardTypeNum for types 1–4, count coins
					// for type 5, one energy for type 6.
					if (awardTypeNum < 5)
						GameData.propType[awardTypeNum]++;
					else if (awardTypeNum == 5)
						GameData.Coin += count;
					else
						GameData.addEnergy(1);
					remove(new Runnable() {
						public void run() {
							setScreen(new LevelChoose(getGame(), true));
						}
					});
				}
			} else if ("CloseBtn".equals(viewName)) {
				remove(new Runnable() {
					public void run() {
						setScreen(new LevelChoose(getGame(), true));
					}
				});
			}
		};
	};
	/**
	 * Coin amount for reward type 5; it stays 1 unless the constructor's roll changes it.
	 */
	int count = 1;
}
