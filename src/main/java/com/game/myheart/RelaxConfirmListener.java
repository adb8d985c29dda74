package com.game.myheart;

import android.view.View;

// The game saves after each day's rest.
public class RelaxConfirmListener extends WorkConfirmListener {

	public RelaxConfirmListener(MyLoveActivity activity) {
		super(activity);
	}

	public void onClick(View view) {
		super.onClick(view);
		activity.app.saveGame();
	}
}
