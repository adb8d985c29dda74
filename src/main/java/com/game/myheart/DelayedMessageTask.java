/*
 * Timer task that passes its text to the home handler as MESSAGE, so the dialog is built on the
 * main thread.
 */
package com.game.myheart;

import java.util.TimerTask;

public class DelayedMessageTask extends TimerTask {

	MyLoveActivity activity;
	String text;

	public DelayedMessageTask(MyLoveActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	public void run() {
		activity.handler.obtainMessage(MainHandler.MESSAGE, text).sendToTarget();
	}
}
