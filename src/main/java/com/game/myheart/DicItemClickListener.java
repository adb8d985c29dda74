/*
 * Opens the tapped book. The list's adapter must return DicItem objects, as DicAdapter2 does, or
 * the cast fails.
 */
package com.game.myheart;

import android.view.View;
import android.widget.AdapterView;
import com.game.data.DicItem;

public class DicItemClickListener implements AdapterView.OnItemClickListener {

	DicActivity activity;

	public DicItemClickListener(DicActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.openDic((DicItem) parent.getItemAtPosition(position));
	}
}
