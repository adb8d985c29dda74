/*
 * When an animation ends, sets the button to the visibility field, which is VISIBLE by default.
 * SlideInListener overwrites the field with INVISIBLE in its constructor, so one class serves both
 * slides.
 */
package com.game.myheart;

import android.view.View;
import android.view.animation.Animation;

// Shows the button once its slide has ended.
public class SlideOutListener implements Animation.AnimationListener {

	MyLoveActivity activity;
	View button;
	int visibility = View.VISIBLE;

	public SlideOutListener(MyLoveActivity activity, View button) {
		this.activity = activity;
		this.button = button;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		button.setVisibility(visibility);
	}
}
