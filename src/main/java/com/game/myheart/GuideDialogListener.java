/*
 * Keeps all click behaviour of WorkConfirmListener; only the type differs.
 */
package com.game.myheart;

public class GuideDialogListener extends WorkConfirmListener {

	public GuideDialogListener(MyLoveActivity activity) {
		super(activity);
	}
}
