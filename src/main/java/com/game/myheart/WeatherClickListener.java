/*
 * A click shows whatever weatherText currently displays, with a label in front, in the activity's
 * delayed dialog.
 */
package com.game.myheart;

import android.view.View;

public class WeatherClickListener implements View.OnClickListener {

	MyLoveActivity activity;

	public WeatherClickListener(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.showDelayedDialog("今天的天气：" + activity.weatherText.getText());
	}
}
