/*
 * Adds nothing to WorkConfirmListener; it inherits the dismiss-and-refresh click unchanged.
 */
package com.game.myheart;

public class MissionUnfinishedListener extends WorkConfirmListener {

	public MissionUnfinishedListener(MyLoveActivity activity) {
		super(activity);
	}
}
