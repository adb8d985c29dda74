package com.game.myheart;

import android.view.View;

// Closes the chapter intro; without the help panel the login reward comes next.
public class ChapterFinishListener implements View.OnClickListener {

	MyLoveActivity activity;

	public ChapterFinishListener(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.chapterLayout.setVisibility(View.INVISIBLE);
		if (activity.gameData.getHelpFlag() != 1) {
			activity.showLoginReward();
		}
	}
}
