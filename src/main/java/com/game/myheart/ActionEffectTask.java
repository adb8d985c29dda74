/*
 * Timer task that posts EFFECT, which starts the shake and crit animations.
 */
package com.game.myheart;

public class ActionEffectTask extends ActionStartTask {

	public ActionEffectTask(ActionActivity activity) {
		super(activity, ActionHandler.EFFECT);
	}
}
