/*
 * Each run adds one to the activity's count, so a count starting at 0 ends after 100 runs.
 */
package com.game.myheart;

import java.util.TimerTask;

// Fills the progress bar, then shows the result.
public class WorkProgressTask extends TimerTask {

	MyLoveActivity activity;

	public WorkProgressTask(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.progressCount++;
		activity.progressBar.setProgress(activity.progressCount);
		if (activity.progressCount >= 100) {
			// Cancelling here stops the timer, so the done message is sent only once.
			cancel();
			activity.handler.sendEmptyMessage(MainHandler.PROGRESS_DONE);
		}
	}
}
