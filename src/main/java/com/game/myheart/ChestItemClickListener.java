/*
 * Passes a tap on a chest cell to showItemDetail with its position, which may be an owned item, a
 * free slot or the locked slot.
 */
package com.game.myheart;

import android.view.View;
import android.widget.AdapterView;

public class ChestItemClickListener implements AdapterView.OnItemClickListener {

	MyLoveActivity activity;

	public ChestItemClickListener(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.showItemDetail(position);
	}
}
