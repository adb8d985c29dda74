/*
 * Reuses the registration layout as a crystal prompt: onCreate reads type and position from the
 * extras and shows PRICE beside the current crystal count. Confirming either refuses with a toast,
 * or deducts PRICE, unlocks, saves and closes.
 */
package com.game.myheart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.game.data.GameData;

/**
 * Unlocks the menu entry at position of group type (0 jobs, category + 1 dates) for crystals.
 */
public class UnLockActivity extends Activity {

	static final int PRICE = 2;

	MyLoveApplication app;
	GameData gameData;
	int type;
	int position;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.regactivity);
		app = (MyLoveApplication) getApplication();
		gameData = app.getGameState();
		Bundle extras = getIntent().getExtras();
		type = extras.getInt("type", 0);
		position = extras.getInt("position", 0);
		((TextView) findViewById(R.id.regTextView01)).setText("解锁此项需要" + PRICE + "水晶，你现有水晶:"
				+ gameData.getCrystalCount());
		((TextView) findViewById(R.id.regTextView02)).setText("（" + PRICE + "水晶）");
	}

	public void regBuy2Sure(View view) {
		// With 1 crystal against a PRICE of 2, the toast shows and the screen stays open, so the
		// player can still cancel.
		if (gameData.getCrystalCount() < PRICE) {
			Toast.makeText(this, "水晶不足！", Toast.LENGTH_SHORT).show();
			return;
		}
		// The deduction and the unlock both happen before the single save.
		gameData.addCrystal(-PRICE);
		gameData.unlockPosition(type, position);
		app.saveGame();
		Toast.makeText(this, "解锁成功！", Toast.LENGTH_SHORT).show();
		finish();
	}

	public void regBuy2Cancel(View view) {
		finish();
	}

	public void backToHome(View view) {
		finish();
	}
}
