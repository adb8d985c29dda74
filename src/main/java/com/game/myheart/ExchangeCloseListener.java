/*
 * Keeps all click behaviour of WorkConfirmListener; only the type differs.
 */
package com.game.myheart;

public class ExchangeCloseListener extends WorkConfirmListener {

	public ExchangeCloseListener(MyLoveActivity activity) {
		super(activity);
	}
}
