/*
 * Shows the purchase screen and places an order for productId when the player confirms. Results
 * come back through onPaySuccess and onPayFailure, which post messages to BuyHandler: what 0 on
 * success, and what 13 carrying the failure text. Subclasses change the texts and the reward for
 * success.
 */
package com.game.myheart;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.game.data.GameData;

// Registration of the full game: the chapters after the first need it.
public class RegActivity extends BaseActivity {

	MyLoveApplication app;
	GameData gameData;
	String productId = "YOUR_PAYCODE";
	Handler handler = new BuyHandler(this);

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.regactivity);
		app = (MyLoveApplication) getApplication();
		gameData = app.getGameState();
		setTexts("试玩已结束，注册正式版即可继续后面的章节", "（仅需4元）");
		init(this);
	}

	/**
	 * Subclasses call this after super.onCreate, so their texts replace these defaults.
	 */
	final void setTexts(String title, String price) {
		((TextView) findViewById(R.id.regTextView01)).setText(title);
		((TextView) findViewById(R.id.regTextView02)).setText(price);
	}

	public void onPaySuccess(String msg) {
		app.setPayStatus(1);
		app.saveGame();
		handler.sendEmptyMessage(0);
	}

	public final void onPayFailure(String msg) {
		handler.obtainMessage(13, msg).sendToTarget();
	}

	public void regBuy2Sure(View view) {
		placeOrder(productId);
	}

	public void regBuy2Cancel(View view) {
		finish();
	}

	public void backToHome(View view) {
		finish();
	}
}
