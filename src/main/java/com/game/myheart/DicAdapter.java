/*
 * Draws one row per catalog book, labelled by its state. Each row's click runs useDic, which
 * changes the shared game data, saves, updates the crystal label and redraws the list.
 */
package com.game.myheart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.data.Catalog;
import com.game.data.DicItem;
import com.game.data.DicState;
import com.game.data.GameData;

/**
 * The books in the compose panel: a tapped row unlocks a locked book for its crystals, or gives
 * an unlocked one to the girl.
 */
public class DicAdapter extends BaseAdapter {

	Context context;
	MyLoveActivity activity;

	public DicAdapter(Context context, MyLoveActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	public int getCount() {
		return Catalog.dicItems.length;
	}

	public Object getItem(int position) {
		return Catalog.dicItems[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is built on every call; convertView is not reused.
		TextView view = new TextView(context);
		view.setPadding(16, 16, 16, 16);
		DicItem dic = Catalog.dicItems[position];
		// The book's status, 0 to 2, picks the label.
		String[] actions = { "解锁:" + dic.price + "水晶", "赠送", "已赠送" };
		view.setText(dic.name + "  " + actions[activity.gameData.getDicState(dic.getId()).getStatus()]);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				useDic(Catalog.dicItems[position]);
			}
		});
		return view;
	}

	void useDic(DicItem dic) {
		GameData gameData = activity.gameData;
		DicState state = gameData.getDicState(dic.getId());
		// When crystals fall short, this opens the crystal shop and returns without saving.
		// Example: 1 crystal for a book priced 1 leaves 0 crystals and status 1.
		if (state.getStatus() == 0) {
			if (gameData.getCrystalCount() < dic.price) {
				activity.openBuyCrystal();
				return;
			}
			gameData.addCrystal(-dic.price);
			state.setStatus(1);
		} else if (state.getStatus() == 1) {
			state.setStatus(2);
		}
		activity.app.saveGame();
		((TextView) activity.findViewById(R.id.zuanshicount)).setText("水晶:" + gameData.getCrystalCount());
		notifyDataSetChanged();
	}
}
