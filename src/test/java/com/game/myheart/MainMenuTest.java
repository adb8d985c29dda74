/*
 * Drives MainMenuActivity and the screens it opens: launch and title, a new game through
 * LoadingActivity and the opening scene, loading a saved game, the text screens, settings and
 * exit. Each flow follows the game's own order through startNext. startNext checks the next
 * started intent and destroys a screen that is finishing before opening the next one.
 * LoadingActivity finishes on its own timer, so tests poll it with waitUntil before opening what
 * it started. Robolectric's media player needs media info before background music can play, so
 * music tests supply it first.
 */
package com.game.myheart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MainMenuTest extends GameTest {

	// Starts the game from the manifest's launcher intent and prints what its first screen shows.
	@Test
	public void launcherShowsTitleThenButtons() {
		// Robolectric's media player can only prepare and play a source it has info for. This
		// provider gives every source a 100 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainMenuActivity menu = start(MainMenuActivity.class, launch);
		StringBuilder shown = new StringBuilder();
		collectText(menu.findViewById(R.id.titleRelativeLayout), shown);
		System.out.println("First screen: " + shown);
		assertEquals(View.VISIBLE, menu.titleLayout.getVisibility());
		assertTrue(shown.toString().contains("心动恋人"));
		assertTrue(MainMenuActivity.bgMusic.isPlaying());

		// Clicking the title swaps it for the button layout.
		menu.titleLayout.performClick();
		assertEquals(View.VISIBLE, menu.buttonLayout.getVisibility());
		assertEquals(View.INVISIBLE, menu.titleLayout.getVisibility());
	}

	/**
	 * Walks the view tree depth-first. It appends each TextView's text followed by a space; other
	 * leaf views add nothing.
	 */
	static void collectText(View view, StringBuilder out) {
		if (view instanceof TextView) {
			out.append(((TextView) view).getText()).append(' ');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectText(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	@Test
	public void newGamePlaysOpeningThenOpensHome() throws Exception {
		MainMenuActivity menu = start(MainMenuActivity.class, new Intent());
		menu.NewGame(null);
		LoadingActivity loading = startNext(menu, LoadingActivity.class);
		// Loading finishes on its own timer, so the test polls for up to five seconds before
		// opening the scene it started.
		waitUntil(loading::isFinishing);
		SceneActivity scene = startNext(loading, SceneActivity.class);
		assertEquals("这座城市很大，大到让人觉得寂寞。", scene.sceneText.getText().toString());
		// Three lines end the opening, which sets story status to 1 and opens home with the guide
		// showing.
		for (int i = 0; i < 3; i++) {
			scene.nextLine(null);
		}
		assertEquals(1, gameData.getStoryStatus());
		MyLoveActivity home = startNext(scene, MyLoveActivity.class);
		assertEquals(View.VISIBLE, home.leaderLayout.getVisibility());

		// past the opening story, a new game goes straight home, back on day one
		gameData.setLeaderState(1);
		// One relax moves the day to 2, so the date bar check proves the new game went back to day
		// one.
		gameData.doRelax(0);
		menu.NewGame(null);
		LoadingActivity again = startNext(menu, LoadingActivity.class);
		waitUntil(again::isFinishing);
		assertTrue(bar(startNext(again, MyLoveActivity.class).dateLayout).startsWith("第1月第1天 "));
	}

	@Test
	public void loadGameBringsBackTheSavedGame() throws Exception {
		// Money 1234 is saved. The later +1 is not saved, so re-running onCreate reads back 1234,
		// and the loaded home shows it too.
		gameData.setStoryStatus(1);
		gameData.addMoney(234);
		app.saveGame();
		gameData.addMoney(1);
		app.onCreate();
		assertEquals(1234, app.getGameState().getMoney());

		MainMenuActivity menu = start(MainMenuActivity.class, new Intent());
		menu.LoadGame(null);
		LoadingActivity loading = startNext(menu, LoadingActivity.class);
		waitUntil(loading::isFinishing);
		MyLoveActivity home = startNext(loading, MyLoveActivity.class);
		assertEquals(1234, home.gameData.getMoney());
	}

	@Test
	public void helpAboutAndRedPaperShowTextAndClose() {
		MainMenuActivity menu = start(MainMenuActivity.class, new Intent());
		menu.Help(null);
		HelpActivity help = startNext(menu, HelpActivity.class);
		// Each of Help, About and RedPaper opens a screen that extends HelpActivity and fills the
		// same helpDetail view with its own text.
		assertTrue(((TextView) help.findViewById(R.id.helpDetail)).getText().toString().startsWith("游戏在每天休息之后自动存档"));
		help.HelpClose(null);
		assertTrue(help.isFinishing());
		menu.About(null);
		HelpActivity about = startNext(menu, AboutActivity.class);
		assertTrue(((TextView) about.findViewById(R.id.helpDetail)).getText().toString().startsWith("心动恋人"));
		menu.OpenRedPaper(null);
		HelpActivity red = startNext(menu, RedPaperActivity.class);
		assertTrue(((TextView) red.findViewById(R.id.helpDetail)).getText().toString().startsWith("红包"));
	}

	@Test
	public void settingsAreKeptAndObeyed() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		MainMenuActivity menu = start(MainMenuActivity.class, new Intent());
		menu.Setting(null);
		SetActivity set = startNext(menu, SetActivity.class);
		// Music starts checked. Unchecking both boxes stores 0 for each setting, which survives
		// re-running onCreate.
		CheckBox music = (CheckBox) set.findViewById(R.id.musicCheck);
		assertTrue(music.isChecked());
		music.performClick();
		set.findViewById(R.id.mediaCheck).performClick();
		app.onCreate();
		assertEquals(0, app.getSoundSetting());
		assertEquals(0, app.getMediaSetting());

		// With music turned off, playBgMusic does not resume a paused player.
		MainMenuActivity.bgMusic.pause();
		MainMenuActivity.playBgMusic();
		assertFalse(MainMenuActivity.bgMusic.isPlaying());
	}

	@Test
	public void exitAndBackLeaveTheGame() {
		// checkExit throws, so the game's exit call surfaces as a SecurityException instead of
		// ending the test run. checkPermission allows everything else, and the finally block
		// removes the manager.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			MainMenuActivity menu = start(MainMenuActivity.class, new Intent());
			// Exit finishes the menu before asking to exit. The back key on a fresh menu also asks
			// to exit.
			assertThrows(SecurityException.class, () -> menu.Exit(null));
			assertTrue(menu.isFinishing());
			MainMenuActivity other = start(MainMenuActivity.class, new Intent());
			assertThrows(SecurityException.class,
					() -> other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		} finally {
			System.setSecurityManager(null);
		}
	}
}
