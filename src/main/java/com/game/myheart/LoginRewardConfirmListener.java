/*
 * Gives the login reward, stamps the date and saves before the dialog closes.
 */
package com.game.myheart;

import android.view.View;
import com.game.util.DateUtil;

// Gives the day's 1888 gold once.
public class LoginRewardConfirmListener extends WorkConfirmListener {

	public LoginRewardConfirmListener(MyLoveActivity activity) {
		super(activity);
	}

	/**
	 * Stamping today's date lets a later date check see the reward as already taken; the save runs
	 * before super closes the dialog.
	 */
	public void onClick(View view) {
		activity.gameData.addMoney(1888);
		activity.gameData.setLoginDate(DateUtil.today());
		activity.app.saveGame();
		super.onClick(view);
	}
}
