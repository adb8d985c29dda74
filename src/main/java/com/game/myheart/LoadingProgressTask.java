/*
 * Each run moves the progress on and pings the loading handler, which redraws the label.
 */
package com.game.myheart;

import java.util.TimerTask;

public class LoadingProgressTask extends TimerTask {

	LoadingActivity activity;

	public LoadingProgressTask(LoadingActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// Adds 10 at a time and stops adding once elapsed is 100 or more.
		if (activity.elapsed < 100) {
			activity.elapsed += 10;
		}
		activity.handler.sendEmptyMessage(0);
	}
}
