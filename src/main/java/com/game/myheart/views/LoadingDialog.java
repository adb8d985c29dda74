package com.game.myheart.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.game.myheart.R;

/**
 * A dialog of the given layout and size in dp; by default the message layout with its one button.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		this(context, 290, 200, R.layout.message);
		findViewById(R.id.leftbtn).setVisibility(View.GONE);
		findViewById(R.id.rightbtn).setVisibility(View.GONE);
	}

	public LoadingDialog(Context context, int width, int height, int layout) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout);
		float density = context.getResources().getDisplayMetrics().density;
		getWindow().setLayout((int) (width * density), (int) (height * density));
	}
}
