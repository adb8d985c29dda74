/*
 * Drives the home screen's book panel and DicActivity, and checks book states in gameData after
 * each tap. As these tests read them, a book's status goes 0, then 1, then 2. The first test
 * spends crystals to move book 1 from 0 to 1, and a further tap moves it to 2 and adds a letter.
 * The second test sets the statuses directly and checks that only one list entry opens a
 * LetterActivity.
 */
package com.game.myheart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BooksTest extends GameTest {

	@Test
	public void composePanelUnlocksForCrystalsThenGivesABook() {
		MyLoveActivity home = home(1);
		home.openCompose(null);
		home.ShowDic(null);
		assertEquals(View.VISIBLE, home.dicLayout.getVisibility());
		assertEquals("水晶:0", ((TextView) home.findViewById(R.id.zuanshicount)).getText().toString());
		// With no crystals the tap does not unlock the book. It starts BuyZuanshiActivity for a
		// result instead, and book 1 stays at status 0.
		home.dicAdapter.getView(1, null, null).performClick();
		assertEquals(BuyZuanshiActivity.class.getName(),
				shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
		assertEquals(0, gameData.getDicState(1).getStatus());

		// Three crystals are added and the label then reads 1, so the unlock tap costs two
		// crystals: 3 - 2 = 1.
		gameData.addCrystal(3);
		home.dicAdapter.getView(1, null, null).performClick();
		assertEquals(1, gameData.getDicState(1).getStatus());
		assertEquals("水晶:1", ((TextView) home.findViewById(R.id.zuanshicount)).getText().toString());
		// A second tap on the now unlocked row moves status 1 to 2 and adds one letter.
		home.dicAdapter.getView(1, null, null).performClick();
		assertEquals(2, gameData.getDicState(1).getStatus());
		assertEquals(1, gameData.getLetterCount());
	}

	@Test
	public void dicScreenOpensOnlyAGivenBooksLetter() {
		// The statuses are set directly, skipping the crystal flow, so that each list's refusal or
		// letter can be checked on its own.
		gameData.getDicState(1).setStatus(2);
		gameData.getDicState(2).setStatus(1);
		DicActivity dic = start(DicActivity.class, new Intent());
		assertEquals("1", dic.lettersText.getText().toString());
		dic.list1.performItemClick(null, 0, 0);
		assertEquals("此宝典未解锁。", ShadowToast.getTextOfLatestToast());
		dic.ChooseDicType3(null);
		assertEquals(View.VISIBLE, dic.list3.getVisibility());
		dic.list3.performItemClick(null, 0, 0);
		assertEquals("此宝典未赠送。", ShadowToast.getTextOfLatestToast());
		dic.ChooseDicType2(null);
		dic.list2.performItemClick(null, 0, 0);
		// startNext checks that the list tap started LetterActivity, then starts it with that same
		// intent.
		LetterActivity letter = startNext(dic, LetterActivity.class);
		assertEquals("和你在一起的每一天都很快乐。",
				((TextView) letter.findViewById(R.id.helpDetail)).getText().toString());
	}
}
