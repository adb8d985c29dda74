/*
 * Base for screens that sell items through SMSPurchase. A subclass calls init once, which
 * registers the app id and key, installs a PurchaseListener wrapping a PurchaseCallback for this
 * activity, and shows a progress dialog that hideProgress later dismisses. placeOrder then starts
 * a purchase, and the outcome reaches the subclass through onPaySuccess and onPayFailure. markPaid
 * sets the flag that lets goLottery open LotteryActivity.
 */
package com.game.myheart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import mm.sms.purchasesdk.SMSPurchase;

public abstract class BaseActivity extends Activity {
	
	public final String appId = "YOUR_APP_ID";
	public final String appKey = "YOUR_APP_KEY";
	
	public String orderId = "";

	/**
	 * Static, so every instance shares the one fetched by the most recent init; placeOrder needs
	 * init to have run first.
	 */
	private static SMSPurchase purchase;
	private ProgressDialog progressDialog;
	Context context;
	private PurchaseListener listener;

	/**
	 * Each call resets paid to false, so a payment marked before it no longer opens the lottery.
	 */
	public final void init(Context context) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage("请稍候...");
		
		this.context = context;
		
		/* 支持本地定义计费回调接口 */
		 PurchaseCallback callback = new PurchaseCallback(this);
		 listener = new PurchaseListener(this, callback);

		purchase = SMSPurchase.getInstance();

		// Each setup step catches its own exception, so a failing setAppInfo does not skip
		// smsInit.
		try {
			purchase.setAppInfo(appId, appKey);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			purchase.smsInit(context, listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		paid = false;
		// ///showing dialog
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(BaseActivity.this.context);
			progressDialog.setIndeterminate(true);
			progressDialog.setMessage("请稍候.....");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public final void hideProgress(){
		//////hide progessdialog
		if(progressDialog != null && progressDialog.isShowing()){
			progressDialog.dismiss();
		}
	}
	
	public abstract void onPaySuccess(String msg);
	public abstract void onPayFailure(String msg);
	
	boolean paid = false;
	public final void markPaid(){
		paid = true;
	}
	
	/**
	 * Does nothing unless markPaid has run since the last init.
	 */
	public final void goLottery(){
		if(paid){
			Intent intent = new Intent();
			intent.setClass(context, LotteryActivity.class);
			startActivity(intent);
		}
	}
	
	public final void placeOrder(String productId){
		try {
			purchase.smsOrder(BaseActivity.this.context, productId,
					listener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onPause(){
		super.onPause();

		System.out.println("mainmenu onPause");
		
		com.b.a.g.b(this);
	}
	
	protected void onResume(){
		super.onResume();
		
		System.out.println("mainmenu onResume");
		
		com.b.a.g.a(this);
	}
}
