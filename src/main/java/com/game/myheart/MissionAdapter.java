/*
 * Filters the activity's missions into one of two lists by type. The filtered list is rebuilt from
 * gameData on every getCount, getItem and getView call, so rows follow the current statuses. Each
 * row is a new padded TextView with the title and a label picked by status.
 */
package com.game.myheart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.data.Mission;

import java.util.ArrayList;
import java.util.List;

/**
 * type 0 lists the missions in progress, 1 the completed ones.
 */
public class MissionAdapter extends BaseAdapter {

	Context context;
	MyLoveActivity activity;
	int type;

	public MissionAdapter(Context context, MyLoveActivity activity, int type) {
		this.context = context;
		this.activity = activity;
		this.type = type;
	}

	List<Mission> missions() {
		List<Mission> list = new ArrayList<Mission>();
		for (Mission mission : activity.gameData.getMissions()) {
			// A mission is kept when both sides agree: status 3 with type 1 gives true == true,
			// and status 2 with type 0 gives false == false.
			if ((mission.getStatus() == 3) == (type == 1)) {
				list.add(mission);
			}
		}
		return list;
	}

	public int getCount() {
		return missions().size();
	}

	public Object getItem(int position) {
		return missions().get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = new TextView(context);
		view.setPadding(16, 16, 16, 16);
		Mission mission = missions().get(position);
		String[] states = { "", "进行中", "可完成", "已完成" };
		view.setText(mission.getTitle() + "  " + states[mission.getStatus()]);
		return view;
	}
}
