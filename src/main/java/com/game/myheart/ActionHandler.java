/*
 * Turns the action screen's timer steps into UI changes on the main looper. START shows the image
 * and falls through into RESUME, which builds the player and plays the music. EFFECT plays the
 * animations, and DELAY shows the result text. After DELAY, this same object handles a tap, which
 * stops the screen and finishes it.
 */
package com.game.myheart;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

// Runs the action screen's timer tasks on the UI thread; a tap after the effect closes it.
public class ActionHandler extends Handler implements View.OnClickListener {

	/**
	 * Message codes posted by ActionStartTask and its subclasses.
	 */
	static final int START = 0;
	static final int RESUME = 1;
	static final int EFFECT = 2;
	static final int DELAY = 3;

	ActionActivity activity;

	public ActionHandler(ActionActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case START:
			activity.actionImage.setVisibility(View.VISIBLE);
			// Set before falling into RESUME, so the player built there follows this sound id.
			activity.soundId = R.raw.homebg;
			// and plays its sound
		case RESUME:
			ActionActivity.createPlayer(activity);
			activity.playBgm();
			break;
		case EFFECT:
			activity.actionView.startAnimation(activity.shakeAnim);
			((AnimationDrawable) activity.baojiImage.getBackground()).start();
			break;
		case DELAY:
			activity.effectText.setText(activity.texts[0] + "\n" + activity.texts[1]);
			activity.effectText.setVisibility(View.VISIBLE);
			activity.effectImage.setVisibility(View.VISIBLE);
			// The action changed stats, so both panels are redrawn.
			activity.roleDetailLayout.refresh();
			activity.dateLayout.refresh();
			// The tap handler is only installed at this step, so a tap does nothing here before
			// the results are shown.
			activity.actionView.setOnClickListener(this);
			break;
		}
	}

	public void onClick(View view) {
		activity.stopAndFinish();
	}
}
