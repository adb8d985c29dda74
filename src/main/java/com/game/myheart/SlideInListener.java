package com.game.myheart;

import android.view.View;

// Hides the button once its slide has ended.
public class SlideInListener extends SlideOutListener {

	public SlideInListener(MyLoveActivity activity, View button) {
		super(activity, button);
		visibility = View.INVISIBLE;
	}
}
