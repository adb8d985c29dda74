package com.game.myheart;

import android.view.View;

// Closes the message dialog and refreshes the panels.
public class WorkConfirmListener implements View.OnClickListener {

	MyLoveActivity activity;

	public WorkConfirmListener(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.messageDialog.dismiss();
		activity.roleDetailLayout.refresh();
		activity.dateLayout.refresh();
	}
}
