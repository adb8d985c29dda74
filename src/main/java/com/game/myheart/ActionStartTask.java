package com.game.myheart;

import java.util.TimerTask;

// Hands one step of the action screen to its handler.
public class ActionStartTask extends TimerTask {

	ActionActivity activity;
	int what;

	public ActionStartTask(ActionActivity activity) {
		this(activity, ActionHandler.START);
	}

	ActionStartTask(ActionActivity activity, int what) {
		this.activity = activity;
		this.what = what;
	}

	public void run() {
		activity.handler.sendEmptyMessage(what);
	}
}
