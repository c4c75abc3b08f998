/*
 * libGDX's SequenceAction unchanged, running its actions one after another.
 */
package com.calvarex.gdx.game.scene2d.actions;

public class SequenceAction extends com.badlogic.gdx.scenes.scene2d.actions.SequenceAction {
}
