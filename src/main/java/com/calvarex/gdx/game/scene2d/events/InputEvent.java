/*
 * libGDX's InputEvent unchanged, the type ClickListener hands to clicked.
 */
package com.calvarex.gdx.game.scene2d.events;

public class InputEvent extends com.badlogic.gdx.scenes.scene2d.InputEvent {
}
