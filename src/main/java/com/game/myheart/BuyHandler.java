/*
 * Shows a purchase result as a toast on the main looper.
 */
package com.game.myheart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

// Shows a purchase's outcome: 0 success, 13 failure with its message.
public class BuyHandler extends Handler {

	Context context;

	public BuyHandler(Context context) {
		super(Looper.getMainLooper());
		this.context = context;
	}

	/**
	 * Other codes are ignored; for code 13, msg.obj must be a String or the cast throws.
	 */
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			Toast.makeText(context, "购买成功！", Toast.LENGTH_SHORT).show();
		} else if (msg.what == 13) {
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
		}
	}
}
