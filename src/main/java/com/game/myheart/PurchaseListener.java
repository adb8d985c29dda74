package com.game.myheart;

import mm.sms.purchasesdk.OnPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

// Hides the wait once the billing service is ready and hands each order's result on.
public class PurchaseListener implements OnPurchaseListener {

	BaseActivity activity;
	PurchaseCallback callback;

	public PurchaseListener(BaseActivity activity, PurchaseCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void onInitFinish(int code) {
		activity.hideProgress();
	}

	public void onBillingFinish(int code, String message) {
		if (code == SMSPurchase.ORDER_OK) {
			callback.onSuccess(message);
		} else {
			callback.onFailure(message);
		}
	}
}
