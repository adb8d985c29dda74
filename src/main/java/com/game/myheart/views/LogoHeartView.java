/*
 * A plain view whose only content is the data0 drawable, set as its background in the constructor.
 */
package com.game.myheart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.game.myheart.R;

// The heart of the title screen.
public class LogoHeartView extends View {

	public LogoHeartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.drawable.data0);
	}
}
