/*
 * Keeps all click behaviour of WorkConfirmListener; only the type differs.
 */
package com.game.myheart;

public class FavorLackListener extends WorkConfirmListener {

	public FavorLackListener(MyLoveActivity activity) {
		super(activity);
	}
}
