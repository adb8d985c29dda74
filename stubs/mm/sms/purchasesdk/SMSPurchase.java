// Stand-in for the SMS billing service, which is not available here: init succeeds and every
// order answers unpaid, unless a test's own call to setPaid(true) has made it paid.
package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class SMSPurchase {

	public static final int INIT_OK = 0;
	public static final int ORDER_OK = 1;
	public static final int ORDER_UNPAID = 2;

	private static SMSPurchase instance;
	private static boolean paid = false;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public static void setPaid(boolean paid) {
		SMSPurchase.paid = paid;
	}

	public void setAppInfo(String appId, String appKey) {
		Log.d("SMSPurchase", "app " + appId);
	}

	// Answers once the caller has finished its own setup.
	public void smsInit(Context context, final OnPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitFinish(INIT_OK);
			}
		});
	}

	public void smsOrder(Context context, String productId, OnPurchaseListener listener) {
		if (paid) {
			listener.onBillingFinish(ORDER_OK, "订购成功：" + productId);
		} else {
			listener.onBillingFinish(ORDER_UNPAID, "订购失败：未付费");
		}
	}
}
