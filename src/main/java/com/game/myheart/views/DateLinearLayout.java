/*
 * Redraws from the stored GameData on each refresh; setGameData must come first, since gameData
 * starts out null.
 */
package com.game.myheart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.data.Catalog;
import com.game.data.GameData;
import com.game.myheart.R;

// The month and day of the chapter, the gold, and the day's weather where the layout shows it.
public class DateLinearLayout extends LinearLayout {

	GameData gameData;
	TextView dayText;

	public DateLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dayText = new TextView(context);
		addView(dayText);
	}

	public void setGameData(GameData gameData) {
		this.gameData = gameData;
		refresh();
	}

	public void refresh() {
		// The 1-based day maps onto 30-day months: day 31 becomes 30, which shows as month 2, day
		// 1.
		int day = gameData.getDay() - 1;
		dayText.setText("第" + (day / 30 + 1) + "月第" + (day % 30 + 1) + "天  金币:" + gameData.getMoney() + " ");
		// findViewById searches this layout and its children, so the weather shows only where that
		// view exists. The weather cycles with the day modulo the array length.
		TextView weatherText = (TextView) findViewById(R.id.TextView_weather);
		if (weatherText != null) {
			weatherText.setText(Catalog.weathers[day % Catalog.weathers.length]);
		}
	}
}
