/*
 * Drives ActionActivity through intent extras using GameTest's start, fixRolls, waitUntil and bar
 * helpers, then checks both the screen and gameData.
 */
package com.game.myheart;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.game.data.GameData;

import org.junit.Test;

public class ActionTest extends GameTest {

	ActionActivity action(Intent extras) {
		return start(ActionActivity.class, extras);
	}

	@Test
	public void jobShowsItsResultThenATapCloses() throws Exception {
		fixRolls(1);
		ActionActivity action = action(new Intent().putExtra("actiontype", 1));
		assertEquals(1, action.mode);
		// The money already reads 1100 while effectText is still invisible, before the result
		// shows.
		assertEquals(1100, gameData.getMoney());
		assertEquals(View.INVISIBLE, action.effectText.getVisibility());
		waitUntil(() -> action.effectText.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, action.effectText.getVisibility());
		assertTrue(action.effectText.getText().toString().startsWith("获得金币100\n"));
		assertTrue(bar(action.dateLayout).endsWith("金币:1100 "));
		// A tap on actionView after the result closes the activity.
		action.actionView.performClick();
		assertTrue(action.finished);
		assertTrue(action.isFinishing());
	}

	@Test
	public void critModeDoublesADateButNeverARest() throws Exception {
		java.lang.reflect.Field critMode = GameData.class.getDeclaredField("critMode");
		critMode.setAccessible(true);
		// critMode is private, so reflection sets it to 2. The date then runs in mode 2 with
		// baojiImage shown and 30 favor, while the rest under the same setting stays in mode 1 and
		// only moves the day to 2.
		critMode.setInt(gameData, 2);
		ActionActivity date = action(new Intent().putExtra("actiontype", 0).putExtra("type2", 1).putExtra("type3", 0));
		assertEquals(2, date.mode);
		assertEquals(View.VISIBLE, date.baojiImage.getVisibility());
		assertEquals(30, gameData.getGirl(0).getFavor());
		assertEquals("月眉好感度+30", date.texts[0]);

		ActionActivity rest = action(new Intent().putExtra("actiontype", 2).putExtra("relaxbedindex", 1));
		assertEquals(1, rest.mode);
		assertEquals(2, gameData.getDay());
	}
}
