package com.game.myheart;

import android.os.Bundle;
import android.widget.TextView;

// The help screen with the red paper's text.
public class RedPaperActivity extends HelpActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.helpDetail)).setText("红包\n每天登录游戏即可领取1888金币的红包！");
	}
}
