/*
 * Keeps all behaviour of SlideInListener; only the type differs.
 */
package com.game.myheart;

import android.view.View;

public class MenuHideListener extends SlideInListener {

	public MenuHideListener(MyLoveActivity activity, View button) {
		super(activity, button);
	}
}
