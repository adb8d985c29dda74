/*
 * Seeds two checkboxes from the stored settings, with 1 meaning on. Each toggle writes 1 or 0
 * straight to SharedPreferences through the application, so there is no separate save step.
 * switchMusic drives the sound setting, switchMedia the media one, and closeSet only finishes.
 */
package com.game.myheart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

// Music and sound effects on or off; the players read these settings before they play.
public class SetActivity extends Activity {

	MyLoveApplication app;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setactivity);
		app = (MyLoveApplication) getApplication();
		((CheckBox) findViewById(R.id.musicCheck)).setChecked(app.getSoundSetting() == 1);
		((CheckBox) findViewById(R.id.mediaCheck)).setChecked(app.getMediaSetting() == 1);
	}

	public void switchMusic(View view) {
		app.setSoundSetting(((CheckBox) view).isChecked() ? 1 : 0);
	}

	public void switchMedia(View view) {
		app.setMediaSetting(((CheckBox) view).isChecked() ? 1 : 0);
	}

	public void closeSet(View view) {
		finish();
	}
}
