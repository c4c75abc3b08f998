package com.calvarex.llk.dialog.jifei;

import com.calvarex.gdx.game.scene2d.Screen;
import com.calvarex.gdx.game.scene2d.View;

/** The fine print of a pay offer, shown only while the offer is made. */
public class PayGroup extends View {
	public PayGroup(Screen screen, int payIndex, boolean isPay) {
		super(screen);
		setName("PayGroup" + payIndex);
		setVisible(isPay);
	}
}
