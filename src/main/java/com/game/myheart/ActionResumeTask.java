/*
 * Timer task that posts RESUME: it rebuilds the player and plays the music without showing the
 * image again.
 */
package com.game.myheart;

public class ActionResumeTask extends ActionStartTask {

	public ActionResumeTask(ActionActivity activity) {
		super(activity, ActionHandler.RESUME);
	}
}
