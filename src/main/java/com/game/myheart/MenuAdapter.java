/*
 * Serves three lists from the catalog, chosen by type and, for dates, by category. Each job or
 * date row adds "not unlocked" text when neither its chapter nor its own slot is open.
 */
package com.game.myheart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.data.Catalog;
import com.game.data.DateItem;
import com.game.data.JobItem;

/**
 * type 0 lists the date categories, 1 the jobs, 2 the dates of one category.
 */
public class MenuAdapter extends BaseAdapter {

	Context context;
	MyLoveActivity activity;
	public int type;
	public int category;

	public MenuAdapter(Context context, MyLoveActivity activity, int type, int category) {
		this.context = context;
		this.activity = activity;
		this.type = type;
		this.category = category;
	}

	public int getCount() {
		if (type == 0) {
			return Catalog.dateCategories.length;
		}
		// Any type other than 0 or 1 is treated as the date list of the category.
		return type == 1 ? Catalog.jobItems.length : Catalog.dateItems[category].length;
	}

	public Object getItem(int position) {
		if (type == 0) {
			return Catalog.dateCategories[position];
		}
		return type == 1 ? Catalog.jobItems[position] : Catalog.dateItems[category][position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setPadding(16, 16, 16, 16);
		if (type == 0) {
			view.setText(Catalog.dateCategories[position]);
		} else if (type == 1) {
			JobItem job = Catalog.jobItems[position];
			view.setText(job.name + "\n体力-" + job.stamina + " 金币+" + job.pay
					+ lockText(job.unlockId, 0, position));
		} else {
			DateItem date = Catalog.dateItems[category][position];
			view.setText(date.name + "\n金币-" + date.price + " 体力-" + date.stamina
					+ lockText(date.unlockId, category + 1, position));
		}
		return view;
	}

	/**
	 * An entry is open when its chapter has been reached or its slot was unlocked one by one.
	 */
	String lockText(int unlockId, int group, int position) {
		boolean open = activity.gameData.isUnlocked(unlockId)
				|| activity.gameData.isPositionUnlocked(group, position);
		return open ? "" : "\n(未解锁)";
	}
}
