/*
 * Timer task that marks loading as ready; the handler only moves on once this is set and progress
 * has reached 100.
 */
package com.game.myheart;

import java.util.TimerTask;

public class LoadingDelayTask extends TimerTask {

	LoadingActivity activity;

	public LoadingDelayTask(LoadingActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.ready = true;
	}
}
