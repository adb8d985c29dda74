package com.game.myheart;

import android.os.Bundle;
import android.widget.TextView;

// The help screen with the game's about text.
public class AboutActivity extends HelpActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.helpDetail)).setText("心动恋人 1.0\n一款恋爱养成游戏：打工、约会、休息，赢得四位女孩的芳心。");
	}
}
