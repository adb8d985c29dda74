/*
 * Keeps all click behaviour of WorkConfirmListener; only the type differs.
 */
package com.game.myheart;

public class LoginRewardListener extends WorkConfirmListener {

	public LoginRewardListener(MyLoveActivity activity) {
		super(activity);
	}
}
