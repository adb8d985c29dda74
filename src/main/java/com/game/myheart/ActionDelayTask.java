/*
 * Timer task that posts DELAY, which shows the results and lets a tap close the screen.
 */
package com.game.myheart;

public class ActionDelayTask extends ActionStartTask {

	public ActionDelayTask(ActionActivity activity) {
		super(activity, ActionHandler.DELAY);
	}
}
