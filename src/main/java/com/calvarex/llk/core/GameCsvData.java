package com.calvarex.llk.core;

import com.badlogic.gdx.Gdx;

/** Reads the game's CSV tables. */
public class GameCsvData {
	/** The path of audio id in data/csv/audio.csv, whose rows are "id,path"; null when absent. */
	public static String getAudioPath(int id) {
		for (String row : Gdx.files.internal("data/csv/audio.csv").readString("UTF-8").split("\n")) {
			String[] cells = row.trim().split(",");
			if (cells[0].equals(String.valueOf(id)))
				return cells[1];
		}
		return null;
	}
}
