/*
 * Reuses RegActivity's screen and order flow, changing only the texts and what a paid order
 * grants.
 */
package com.game.myheart;

import android.os.Bundle;

import com.game.data.Item;

// The gift pack: gold and gifts, bought like the registration.
public class NewGiftActivity extends RegActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTexts("新手礼包：5000金币，爱心巧克力×2，99朵玫瑰花×2", "（仅需2元）");
	}

	public void onPaySuccess(String msg) {
		gameData.addMoney(5000);
		// Adds two to item ids 1 and 2; the pay status is left untouched.
		for (int id = 1; id <= 2; id++) {
			Item item = gameData.getItem(id);
			item.setCount(item.getCount() + 2);
		}
		app.saveGame();
		handler.sendEmptyMessage(0);
	}
}
