package com.calvarex.gdx.game.scene2d;

public enum Touchable {
	/** The view and its children take touches. */
	all
}
