/*
 * Bridges a list tap to the activity's mission selection.
 */
package com.game.myheart;

import android.view.View;
import android.widget.AdapterView;
import com.game.data.Mission;

// Opens the tapped mission's details.
public class MissionIngClickListener implements AdapterView.OnItemClickListener {

	MyLoveActivity activity;

	public MissionIngClickListener(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast needs an adapter whose items are Mission objects, as MissionAdapter's are.
		// currentMission is set before refreshMissionDetail runs.
		activity.currentMission = (Mission) parent.getItemAtPosition(position);
		activity.refreshMissionDetail();
	}
}
