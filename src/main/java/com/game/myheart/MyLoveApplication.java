/*
 * Holds the game state and settings for the whole process. onCreate records the screen height,
 * opens the "settings" preferences, caches the pay flag and loads GameData from the private "save"
 * file. Activities then share that one object through getGameState and persist it with saveGame.
 * The pay flag lives both in preferences and in the static payStatus, which refreshPayStatus
 * reloads.
 */
package com.game.myheart;

import android.app.Application;
import android.content.SharedPreferences;

import com.game.data.Catalog;
import com.game.data.GameData;
import com.game.data.Girl;
import com.game.data.Mission;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Keeps the game state, saved as one file in the app's own storage, and the settings.
 */
public class MyLoveApplication extends Application {

	public static int screenHeight;

	static MyLoveApplication instance;

	static int payStatus = 0;

	public List<Mission> missions = Catalog.missions;

	GameData gameData;

	SharedPreferences settings;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		settings = getSharedPreferences("settings", MODE_PRIVATE);
		refreshPayStatus();
		// A missing file on first launch, a corrupt file or a class mismatch all reach the catch,
		// and the game starts from a fresh GameData.
		try (ObjectInputStream in = new ObjectInputStream(openFileInput("save"))) {
			gameData = (GameData) in.readObject();
		} catch (Exception e) {
			gameData = new GameData();
		}
	}

	public GameData getGameState() {
		return gameData;
	}

	public void saveGame() {
		try (ObjectOutputStream out = new ObjectOutputStream(openFileOutput("save", MODE_PRIVATE))) {
			out.writeObject(gameData);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void checkMissions() {
		gameData.updateMissions();
	}

	// n is 1-based
	public Girl getCharacterByIndex(int n) {
		return gameData.getGirl(n - 1);
	}

	public int getSoundSetting() {
		return settings.getInt("sound", 1);
	}

	public void setSoundSetting(int value) {
		settings.edit().putInt("sound", value).commit();
	}

	public int getMediaSetting() {
		return settings.getInt("media", 1);
	}

	public void setMediaSetting(int value) {
		settings.edit().putInt("media", value).commit();
	}

	public int getPayStatus() {
		return payStatus;
	}

	// Only a successful registration calls this.
	void setPayStatus(int status) {
		// Only the preference is written; getPayStatus returns the old cached value until
		// refreshPayStatus runs.
		settings.edit().putInt("pay", status).commit();
	}

	public static void refreshPayStatus() {
		// Reads through instance, so onCreate must have run first.
		payStatus = instance.settings.getInt("pay", 0);
	}
}
