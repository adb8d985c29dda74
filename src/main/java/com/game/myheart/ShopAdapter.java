/*
 * Lists every Catalog.shopItems entry with its price, labelled gold for currencyType 1 and
 * crystals for any other value. An extra label is added when gameData already holds the item.
 * getView reads gameData each time, so that label follows purchases once the list redraws.
 */
package com.game.myheart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.data.Catalog;
import com.game.data.Item;

public class ShopAdapter extends BaseAdapter {

	Context context;
	MyLoveActivity activity;

	public ShopAdapter(Context context, MyLoveActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public int getCount() {
		return Catalog.shopItems.length;
	}

	public Object getItem(int position) {
		return Catalog.shopItems[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setPadding(16, 16, 16, 16);
		Item item = Catalog.shopItems[position];
		view.setText(item.name + "  " + item.price + (item.currencyType == 1 ? "金币" : "水晶")
				+ (activity.gameData.findItem(item.id) != null ? "  已拥有" : ""));
		return view;
	}
}
