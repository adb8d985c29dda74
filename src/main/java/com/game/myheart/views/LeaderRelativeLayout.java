package com.game.myheart.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.myheart.MyLoveActivity;
import com.game.myheart.R;
import com.game.util.ViewUtil;

/**
 * The new player's guide over the home screen: it points at one view after another, a tap moves
 * it on, and after the last one it leaves the guide as the skip button does. It also shows the
 * ending.
 */
public class LeaderRelativeLayout extends RelativeLayout implements View.OnClickListener {

	static LeaderRelativeLayout current;

	static final String[] hints = { "点这里展开菜单", "约会可以提升女孩的好感度", "集齐四种水晶碎片可以合成水晶",
			"宝典里有给女孩的信", "好感度够了就去表白吧" };

	MyLoveActivity activity;
	View[] targets;
	int step;
	TextView hintText;

	public LeaderRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		current = this;
		hintText = new TextView(context);
		hintText.setBackgroundResource(R.color.panel);
		addView(hintText);
	}

	public void init() {
		activity = (MyLoveActivity) getContext();
		targets = new View[] { activity.leftButton, activity.menuButton3View,
				activity.menuButton4View, activity.menuButton5View, activity.dataButton };
		setOnClickListener(this);
	}

	public void startGuide() {
		step = 0;
		setVisibility(VISIBLE);
		showStep();
	}

	// The hint goes above its view, on screen, once the views and the hint are laid out.
	void showStep() {
		final View target = targets[step];
		hintText.setText(hints[step]);
		post(new Runnable() {
			public void run() {
				Rect rect = ViewUtil.getRect(target);
				hintText.setX(Math.min(rect.left, getWidth() - hintText.getWidth()));
				hintText.setY(rect.top - hintText.getHeight());
			}
		});
	}

	public void onClick(View view) {
		step++;
		if (step < targets.length) {
			showStep();
		} else if (step == targets.length) {
			activity.skipClick(view);
		} else {
			activity.exitSure(view);
		}
	}

	public boolean isGuideFinished() {
		return ((MyLoveActivity) getContext()).gameData.getLeaderState() == 1;
	}

	public void release() {
		current = null;
	}

	// The last tap leaves the game.
	public static void playEnding() {
		current.init();
		current.step = current.targets.length;
		current.hintText.setText("全剧终\n你收获了属于自己的爱情！\n点击退出");
		current.hintText.setX(0);
		current.hintText.setY(0);
		current.setVisibility(VISIBLE);
	}
}
