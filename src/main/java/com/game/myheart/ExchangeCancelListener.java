/*
 * Keeps all click behaviour of WorkConfirmListener; only the type differs.
 */
package com.game.myheart;

public class ExchangeCancelListener extends WorkConfirmListener {

	public ExchangeCancelListener(MyLoveActivity activity) {
		super(activity);
	}
}
