/*
 * onCreate puts every scenes.txt line for dialogId into lines and shows the first at once; each
 * nextLine call shows the next one. When the lines run out, status decides what is recorded before
 * the activity finishes.
 */
package com.game.myheart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.data.GameData;
import com.game.data.Girl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a scene of res/raw/scenes.txt ("dialogid|line") one line a tap. status 1 is the opening
 * story, 0 a mission or confession scene, 3 a replay of a girl's scene.
 */
public class SceneActivity extends Activity {

	MyLoveApplication app;
	GameData gameData;
	TextView sceneText;
	List<String> lines = new ArrayList<String>();
	int line = 0;
	int dialogId;
	int status;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.sceneactivity);
		app = (MyLoveApplication) getApplication();
		gameData = app.getGameState();
		sceneText = (TextView) findViewById(R.id.sceneText);

		Bundle extras = getIntent().getExtras();
		status = extras.getInt("status", 0);
		dialogId = extras.getInt("dialogid", 0);
		if (status == 3) {
			// A replay's id is the girl's base id plus sceneid: a base of 40 with sceneid 2 plays
			// dialog 42.
			dialogId = Girl.confessionDialogIds[extras.getInt("girlid", 0)] + extras.getInt("sceneid", 0);
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				getResources().openRawResource(R.raw.scenes), "UTF-8"))) {
			for (String text; (text = reader.readLine()) != null;) {
				// The "|" in the prefix keeps dialogId 1 from matching the lines of dialog 12.
				if (text.startsWith(dialogId + "|")) {
					lines.add(text.substring(text.indexOf('|') + 1));
				}
			}
		} catch (IOException e) {
			// A read error keeps whatever lines were already read. With none, the first nextLine
			// call goes straight to the ending branch.
			e.printStackTrace();
		}
		nextLine(null);
	}

	public void nextLine(View view) {
		if (line < lines.size()) {
			sceneText.setText(lines.get(line++));
			return;
		}
		if (status == 1) {
			gameData.setStoryStatus(1);
			app.saveGame();
			Intent intent = new Intent();
			intent.setClass(this, MyLoveActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("type", 0);
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (status == 0) {
			// Mission and confession scenes record dialogId and recheck missions, but nothing is
			// saved here. Status 3 only finishes.
			gameData.watchScene(dialogId);
			app.checkMissions();
		}
		finish();
	}
}
