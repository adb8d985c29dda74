/*
 * Keeps the catalog books of one type in a list and labels each row with its state. Taps are
 * handled outside the adapter, through getItem.
 */
package com.game.myheart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.data.Catalog;
import com.game.data.DicItem;

import java.util.ArrayList;
import java.util.List;

// The books of one type, with their state.
public class DicAdapter2 extends BaseAdapter {

	Context context;
	DicActivity activity;
	List<DicItem> dics = new ArrayList<DicItem>();

	public DicAdapter2(Context context, DicActivity activity, int type) {
		this.context = context;
		this.activity = activity;
		// The filter runs once; a type no book has gives an empty list.
		for (DicItem dic : Catalog.dicItems) {
			if (dic.type == type) {
				dics.add(dic);
			}
		}
	}

	public int getCount() {
		return dics.size();
	}

	public Object getItem(int position) {
		return dics.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setPadding(16, 16, 16, 16);
		DicItem dic = dics.get(position);
		// The status, 0 to 2, indexes these labels.
		String[] states = { "未解锁", "未赠送", "已赠送" };
		view.setText(dic.name + "  " + states[activity.gameData.getDicState(dic.getId()).getStatus()]);
		return view;
	}
}
