package com.game.myheart;

import android.os.Bundle;
import android.widget.TextView;

import com.game.data.Catalog;

// The help screen with the letter of the book dicid.
public class LetterActivity extends HelpActivity {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int dicId = getIntent().getExtras().getInt("dicid", 0);
		((TextView) findViewById(R.id.helpDetail)).setText(Catalog.dicItems[dicId].letter);
	}
}
