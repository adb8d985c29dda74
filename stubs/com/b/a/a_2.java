// Stand-in for an analytics service's account, which is not available here: it only logs.
package com.b.a;

import android.util.Log;

public class a_2 {

	String channel;

	public static a_2 a(String channel) {
		a_2 account = new a_2();
		account.channel = channel;
		return account;
	}

	public void a(b type) {
		Log.d("analytics", "account " + channel + " " + type);
	}
}
