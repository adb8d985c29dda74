/*
 * Keeps all behaviour of WorkProgressTask; only the type differs.
 */
package com.game.myheart;

public class DateProgressTask extends WorkProgressTask {

	public DateProgressTask(MyLoveActivity activity) {
		super(activity);
	}
}
