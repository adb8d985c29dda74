package com.game.myheart;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Shows the loading progress and, once loading is ready, opens the next screen once.
public class LoadingHandler extends Handler {

	LoadingActivity activity;

	public LoadingHandler(LoadingActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		activity.loadText.setText("加载中..." + activity.elapsed + "%");
		if (activity.ready && activity.elapsed >= 100 && !activity.navigated) {
			activity.openNextScreen();
		}
	}
}
