/*
 * Toggles the menu and switches the button icon to match.
 */
package com.game.myheart;

import android.view.View;

// Slides the menu buttons in or out.
public class LeftButtonListener implements View.OnClickListener {

	MyLoveActivity activity;

	public LeftButtonListener(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (activity.menuOpen) {
			activity.hideMenu();
		} else {
			MyLoveActivity.showMenu(activity);
		}
		// menuOpen is read after the call, so the icon shows the state that hideMenu or showMenu
		// left.
		view.setBackgroundResource(activity.menuOpen ? R.drawable.home14_2 : R.drawable.home14_1);
	}
}
