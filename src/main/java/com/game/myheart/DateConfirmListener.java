/*
 * Keeps all click behaviour of WorkConfirmListener; only the type differs.
 */
package com.game.myheart;

public class DateConfirmListener extends WorkConfirmListener {

	public DateConfirmListener(MyLoveActivity activity) {
		super(activity);
	}
}
