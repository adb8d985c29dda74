/*
 * Runs WorkProgressTask's one-step-per-tick progress fill unchanged for resting.
 */
package com.game.myheart;

public class RelaxProgressTask extends WorkProgressTask {

	public RelaxProgressTask(MyLoveActivity activity) {
		super(activity);
	}
}
