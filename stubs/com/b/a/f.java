// Stand-in for an analytics service's charge events, which are not available here: it only logs.
package com.b.a;

import android.util.Log;

public class f {

	public static void a(String orderId, String item, double amount, String currency, double virtual,
			String channel) {
		Log.d("analytics", "charge " + orderId + " " + item + " " + amount + currency + " " + channel);
	}

	public static void a(String orderId) {
		Log.d("analytics", "charged " + orderId);
	}
}
