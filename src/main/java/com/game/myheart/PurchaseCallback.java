/*
 * Routes an order result to the activity: success marks it paid before calling onPaySuccess, and
 * failure goes straight to onPayFailure.
 */
package com.game.myheart;

public class PurchaseCallback {

	BaseActivity activity;

	public PurchaseCallback(BaseActivity activity) {
		this.activity = activity;
	}

	public void onSuccess(String msg) {
		activity.markPaid();
		activity.onPaySuccess(msg);
	}

	public void onFailure(String msg) {
		activity.onPayFailure(msg);
	}
}
