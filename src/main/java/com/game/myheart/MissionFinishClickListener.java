/*
 * Adds nothing to MissionIngClickListener; a tap selects the mission and shows it.
 */
package com.game.myheart;

public class MissionFinishClickListener extends MissionIngClickListener {

	public MissionFinishClickListener(MyLoveActivity activity) {
		super(activity);
	}
}
