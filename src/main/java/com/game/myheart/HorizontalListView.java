/*
 * A grid whose column count is set from the adapter at bind time, so every cell sits in one row.
 */
package com.game.myheart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

// A list laid out in one row.
public class HorizontalListView extends GridView {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * If the count changes later, the columns only follow after another call to this method.
	 */
	public void bindAdapter(ListAdapter adapter) {
		setNumColumns(adapter.getCount());
		setAdapter(adapter);
	}
}
