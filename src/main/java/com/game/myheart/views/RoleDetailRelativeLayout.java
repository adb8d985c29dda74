/*
 * One text child, added in code, shows stamina against GameData.MAX_STAMINA. setGameData stores
 * the data and draws once; refresh redraws and needs setGameData first, since gameData starts out
 * null.
 */
package com.game.myheart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.data.GameData;

// The player's stamina.
public class RoleDetailRelativeLayout extends RelativeLayout {

	GameData gameData;
	TextView detailText;

	public RoleDetailRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		detailText = new TextView(context);
		addView(detailText);
	}

	public void setGameData(GameData gameData) {
		this.gameData = gameData;
		refresh();
	}

	public void refresh() {
		detailText.setText("体力:" + gameData.getStamina() + "/" + GameData.MAX_STAMINA);
	}
}
