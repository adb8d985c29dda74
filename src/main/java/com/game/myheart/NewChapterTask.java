/*
 * Each run posts REFRESH to the activity's handler, which moves the work off the timer thread onto
 * the handler's thread.
 */
package com.game.myheart;

import java.util.TimerTask;

public class NewChapterTask extends TimerTask {

	MyLoveActivity activity;

	public NewChapterTask(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.handler.sendEmptyMessage(MainHandler.REFRESH);
	}
}
