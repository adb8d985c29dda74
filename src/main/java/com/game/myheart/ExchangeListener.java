/*
 * Checks the typed code and answers with a toast; it changes no game data.
 */
package com.game.myheart;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

// No exchange code is valid here.
public class ExchangeListener implements View.OnClickListener {

	MyLoveActivity activity;
	EditText codeEditText;

	public ExchangeListener(MyLoveActivity activity, EditText codeEditText) {
		this.activity = activity;
		this.codeEditText = codeEditText;
	}

	public void onClick(View view) {
		// Trimming makes a code of only spaces count as empty.
		if (codeEditText.getText().toString().trim().isEmpty()) {
			Toast.makeText(activity, "请输入兑换码！", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "兑换码无效！", Toast.LENGTH_SHORT).show();
		}
	}
}
