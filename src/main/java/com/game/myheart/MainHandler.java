/*
 * Applies the home screen's timer results on the main looper. These end a progress bar, open a
 * message dialog, show the login reward or redraw the stat panels. Each message is dropped once
 * the activity is finishing.
 */
package com.game.myheart;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import com.game.myheart.views.LoadingDialog;

// Runs the home screen's timer results on the UI thread, while the home screen is open.
public class MainHandler extends Handler {

	/**
	 * Message codes; MESSAGE carries its text in msg.obj.
	 */
	static final int PROGRESS_DONE = 1;
	static final int MESSAGE = 2;
	static final int LOGIN_REWARD = 3;
	static final int REFRESH = 4;

	MyLoveActivity activity;

	public MainHandler(MyLoveActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		// Stops late timer messages from touching a screen that is closing.
		if (activity.isFinishing()) {
			return;
		}
		switch (msg.what) {
		case PROGRESS_DONE:
			activity.progressLayout.setVisibility(View.INVISIBLE);
			activity.actionLayout.setVisibility(View.VISIBLE);
			break;
		case MESSAGE:
			// A new dialog is made for each message and kept in messageDialog.
			activity.messageDialog = new LoadingDialog(activity);
			activity.messageDialog.getWindow().setBackgroundDrawableResource(R.drawable.home16);
			activity.messageDialog.show();
			((TextView) activity.messageDialog.findViewById(R.id.alert_title)).setText((String) msg.obj);
			activity.messageDialog.findViewById(R.id.alertbtn).setOnClickListener(
					new GuideDialogListener(activity));
			break;
		case LOGIN_REWARD:
			activity.showLoginReward();
			break;
		case REFRESH:
			activity.roleDetailLayout.refresh();
			activity.dateLayout.refresh();
			break;
		}
	}
}
