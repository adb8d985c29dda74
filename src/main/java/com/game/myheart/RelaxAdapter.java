/*
 * Lists Catalog.relaxItems as padded text rows with name, gold cost and stamina gain. Each row
 * carries its own click listener, which calls MyLoveActivity.startRelax with the row position.
 */
package com.game.myheart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.data.Catalog;
import com.game.data.DateItem;

// The places to rest; a tapped row rests there.
public class RelaxAdapter extends BaseAdapter {

	Context context;
	MyLoveActivity activity;

	public RelaxAdapter(Context context, MyLoveActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public int getCount() {
		return Catalog.relaxItems.length;
	}

	public Object getItem(int position) {
		return Catalog.relaxItems[position];
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * position is final so the anonymous listener can capture it, and each row's listener keeps
	 * its own index. Every call builds a new TextView and ignores convertView.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setPadding(16, 16, 16, 16);
		DateItem bed = Catalog.relaxItems[position];
		view.setText(bed.name + "  金币-" + bed.price + " 体力+" + bed.stamina);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MyLoveActivity.startRelax(activity, position);
			}
		});
		return view;
	}
}
