/*
 * Lays out one grid cell per chest slot plus one extra, filled from the game data on every call to
 * getView.
 */
package com.game.myheart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.data.Item;

/**
 * The chest: owned items, then free slots, then one locked slot to buy.
 */
public class ItemGridAdapter extends BaseAdapter {

	Context context;
	MyLoveActivity activity;

	public ItemGridAdapter(Context context, MyLoveActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	/**
	 * Example: with 6 slots there are 7 cells, and the cell at position 6 is the locked one.
	 */
	public int getCount() {
		return activity.gameData.getSlotCount() + 1;
	}

	public Object getItem(int position) {
		// Positions past the owned items give null, which getView draws as an empty or locked
		// cell.
		return position < activity.gameData.getItems().size() ? activity.gameData.getItems().get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setMinHeight(64);
		Item item = (Item) getItem(position);
		if (item != null) {
			// This relies on the item drawables being numbered in id order from item0.
			view.setBackgroundResource(R.drawable.item0 + item.id);
			view.setText(item.name + "×" + item.getCount());
		} else if (position >= activity.gameData.getSlotCount()) {
			view.setText("未开启");
		}
		return view;
	}
}
