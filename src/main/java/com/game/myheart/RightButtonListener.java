/*
 * Each click flips buttonListLayout between VISIBLE and INVISIBLE. INVISIBLE keeps its space in
 * the layout, and a list that is GONE becomes VISIBLE.
 */
package com.game.myheart;

import android.view.View;

// Shows or hides the action list.
public class RightButtonListener implements View.OnClickListener {

	MyLoveActivity activity;

	public RightButtonListener(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		View list = activity.buttonListLayout;
		list.setVisibility(list.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
	}
}
