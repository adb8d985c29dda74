// Stand-in for the SMS billing service's listener, which is not available here.
package mm.sms.purchasesdk;

public interface OnPurchaseListener {

	void onInitFinish(int code);

	void onBillingFinish(int code, String message);
}
