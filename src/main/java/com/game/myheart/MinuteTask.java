package com.game.myheart;

import com.game.util.DateUtil;
import java.util.TimerTask;

// Offers the login reward when the day has changed.
public class MinuteTask extends TimerTask {

	MyLoveActivity activity;
	String day = DateUtil.today();

	public MinuteTask(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (!DateUtil.isToday(day)) {
			day = DateUtil.today();
			activity.handler.sendEmptyMessage(MainHandler.LOGIN_REWARD);
		}
	}
}
