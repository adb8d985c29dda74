/*
 * Passes a tapped menu row's position to onMenuItemClick, which reads it against the adapter shown
 * at that moment.
 */
package com.game.myheart;

import android.view.View;
import android.widget.AdapterView;

public class MenuItemClickListener implements AdapterView.OnItemClickListener {

	MyLoveActivity activity;

	public MenuItemClickListener(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.onMenuItemClick(position);
	}
}
