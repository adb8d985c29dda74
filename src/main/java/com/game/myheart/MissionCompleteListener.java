/*
 * Adds nothing to WorkConfirmListener; a click dismisses the dialog and refreshes both panels.
 */
package com.game.myheart;

public class MissionCompleteListener extends WorkConfirmListener {

	public MissionCompleteListener(MyLoveActivity activity) {
		super(activity);
	}
}
