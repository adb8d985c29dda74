/*
 * Keeps all behaviour of SlideOutListener; only the type differs.
 */
package com.game.myheart;

import android.view.View;

public class MenuShowListener extends SlideOutListener {

	public MenuShowListener(MyLoveActivity activity, View button) {
		super(activity, button);
	}
}
