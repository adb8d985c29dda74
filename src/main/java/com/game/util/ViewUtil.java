package com.game.util;

import android.graphics.Rect;
import android.view.View;

public class ViewUtil {

	// The view's bounds on screen.
	public static Rect getRect(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return new Rect(location[0], location[1], location[0] + view.getWidth(),
				location[1] + view.getHeight());
	}
}
