/*
 * Builds its content in code: a full-size image, then a 20sp text centered over it, because later
 * children draw on top. setChapter fills both and appends a tap prompt, start only makes the
 * layout visible, and setChapterListener puts the caller's listener on the whole layout.
 */
package com.game.myheart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

// A chapter's intro: its picture, title and text, until it is tapped.
public class ChapterLayout extends RelativeLayout {

	ImageView chapterImage;
	TextView chapterText;

	public ChapterLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		chapterImage = new ImageView(context);
		addView(chapterImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		chapterText = new TextView(context);
		chapterText.setTextSize(20);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(CENTER_IN_PARENT);
		addView(chapterText, params);
	}

	public void setChapter(String title, int image, String text) {
		chapterImage.setImageResource(image);
		chapterText.setText(title + "\n" + text + "\n点击继续");
	}

	public void start() {
		setVisibility(VISIBLE);
	}

	public void setChapterListener(OnClickListener listener) {
		setOnClickListener(listener);
	}
}
