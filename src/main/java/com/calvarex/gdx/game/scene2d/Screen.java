package com.calvarex.gdx.game.scene2d;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

/** A screen of the game: a 480 x 800 stage of views, and the assets they load. */
public class Screen extends ScreenAdapter {
	private final Game game;
	private final Stage stage = new Stage(new FitViewport(480, 800));
	private final AssetManager assets = new AssetManager();

	public Screen(Game game) {
		this.game = game;
	}

	public Game getGame() {
		return game;
	}

	public Stage getStage() {
		return stage;
	}

	public void addView(View view) {
		stage.addActor(view);
	}

	/** Loads the asset once for this screen; it lives as long as the screen. */
	public <T> T load(String path, Class<T> type) {
		if (!assets.isLoaded(path)) {
			assets.load(path, type);
			assets.finishLoadingAsset(path);
		}
		return assets.get(path, type);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
	}

	/** Disposes on the next frame, as the screen may be left while its stage acts. */
	@Override
	public void hide() {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				dispose();
			}
		});
	}

	@Override
	public void dispose() {
		stage.dispose();
		assets.dispose();
	}
}
