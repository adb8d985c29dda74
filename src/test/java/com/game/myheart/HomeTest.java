/*
 * Exercises MyLoveActivity one feature at a time, from the first-run guide to the end of the last
 * chapter. Most tests start from home(1), which marks the guide done and help off; home(0) gives a
 * first-chapter start. Each test taps views or calls the activity's click handlers directly, then
 * reads the result from gameData, from messageDialog's title through dialogText, or from the
 * latest toast. Screens the home screen starts are read from Robolectric's record of started
 * intents, and answers come back through receiveResult. The sums in several asserts build on a
 * start of 1000 gold and 100 stamina.
 */
package com.game.myheart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.game.data.Catalog;
import com.game.data.Mission;
import com.game.myheart.views.LoadingDialog;
import com.game.util.ViewUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends GameTest {

	/**
	 * Reads the title of the current messageDialog. It throws if no dialog has been shown yet,
	 * because messageDialog is still null then.
	 */
	static String dialogText(MyLoveActivity home) {
		return ((TextView) home.messageDialog.findViewById(R.id.alert_title)).getText().toString();
	}

	/**
	 * Clicks one button of a LoadingDialog by its view id, such as leftbtn or rightbtn.
	 */
	static void click(LoadingDialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	@Test
	public void guideWalksThroughItsViewsThenStartsChapterOne() {
		// Started directly rather than through home(), so the leader state and help flag keep
		// their defaults and the guide layer shows.
		MyLoveActivity home = start(MyLoveActivity.class, new Intent().putExtra("type", 0));
		assertEquals(View.VISIBLE, home.leaderLayout.getVisibility());
		View hint = home.leaderLayout.getChildAt(0);
		// The guide's first hint sits right above the left button: the hint's bottom edge equals
		// the button's top in window coordinates.
		assertEquals(ViewUtil.getRect(home.leftButton).top, (int) hint.getY() + hint.getHeight());
		assertEquals(1, gameData.getMissions().size());
		// While the guide runs, openWork leaves the menu hidden.
		home.openWork(null);
		assertEquals(View.INVISIBLE, home.menuLayout.getVisibility());
		// Five clicks step through the guide's views. After the last one, leader state is 1, and
		// the chapter intro and help show.
		for (int i = 0; i < 5; i++) {
			home.leaderLayout.performClick();
		}
		assertEquals(1, gameData.getLeaderState());
		assertEquals(View.INVISIBLE, home.leaderLayout.getVisibility());
		assertEquals(View.VISIBLE, home.chapterLayout.getVisibility());
		assertEquals(View.VISIBLE, home.helpLayout.getVisibility());
		// Finishing the guide adds no mission; the count is still 1.
		assertEquals(1, gameData.getMissions().size());
	}

	@Test
	public void chapterIntroHelpThenLoginRewardOncePerDay() {
		// A past login date makes today a new day, so the login reward is due once the help
		// closes.
		gameData.setLoginDate("2020-01-01");
		MyLoveActivity home = home(1);
		// With the help flag set after start, skipClick shows help. Dismissing the chapter intro
		// shows no dialog; the reward comes only on CloseHelp.
		gameData.setHelpFlag(1);
		home.skipClick(null);
		assertEquals(View.VISIBLE, home.helpLayout.getVisibility());
		home.chapterLayout.performClick();
		assertEquals(View.INVISIBLE, home.chapterLayout.getVisibility());
		assertNull(home.messageDialog);
		home.CloseHelp(null);
		assertEquals(0, gameData.getHelpFlag());
		assertEquals("祝贺你! 获得1888金币!", dialogText(home));
		// Accepting the reward adds 1888 gold: 1000 + 1888 = 2888.
		click(home.messageDialog, R.id.rightbtn);
		assertEquals(1000 + 1888, gameData.getMoney());
		LoadingDialog shown = home.messageDialog;
		// A second showLoginReward keeps the same dialog, so the reward is not offered again the
		// same day.
		home.showLoginReward();
		assertSame(shown, home.messageDialog);
	}

	@Test
	public void leftButtonSlidesMenuRightButtonListsActionsWeatherSpeaks() throws Exception {
		MyLoveActivity home = home(1);
		// Each leftButton click flips menuOpen, so two clicks return it to closed.
		home.leftButton.performClick();
		assertTrue(home.menuOpen);
		home.leftButton.performClick();
		assertFalse(home.menuOpen);
		home.findViewById(R.id.Right_Button).performClick();
		assertEquals(View.VISIBLE, home.buttonListLayout.getVisibility());
		assertEquals("晴", home.weatherText.getText().toString());
		// The weather dialog is shown from a timer, so waitUntil polls until messageDialog is set.
		home.weatherText.performClick();
		waitUntil(() -> home.messageDialog != null);
		assertEquals("今天的天气：晴", dialogText(home));
	}

	@Test
	public void workPaysGoldForStaminaAndNeedsStamina() throws Exception {
		MyLoveActivity home = home(1);
		home.openWork(null);
		assertEquals(View.VISIBLE, home.menuLayout.getVisibility());
		// Row 0 pays 100 gold for 10 stamina: money goes 1000 to 1100, stamina 100 to 90.
		home.chooseMenuList.performItemClick(null, 0, 0);
		assertEquals(1100, gameData.getMoney());
		assertEquals(90, gameData.getStamina());
		assertTrue(dialogText(home).startsWith("获得金币100\r\n消耗体力10，获得水晶碎片"));
		// The result part of the dialog starts invisible and a timer reveals it, so the test polls
		// for up to five seconds.
		View result = home.messageDialog.findViewById(R.id.atLayout);
		assertEquals(View.INVISIBLE, result.getVisibility());
		waitUntil(() -> result.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, result.getVisibility());
		click(home.messageDialog, R.id.rightbtn);
		assertFalse(home.messageDialog.isShowing());

		// Nine more doWork calls drain stamina, so the tap on row 1 is refused with the no-stamina
		// toast.
		for (int i = 0; i < 9; i++) {
			gameData.doWork(Catalog.jobItems[0], 1);
		}
		home.chooseMenuList.performItemClick(null, 1, 1);
		assertEquals("体力不足,请点击休息恢复体力!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void dateRaisesFavorAndLockedEntryUnlocksForCrystals() {
		MyLoveActivity home = home(1);
		home.openDuanlian(null);
		// The first tap chooses row 0 and switches the adapter to type 2. The second tap dates
		// girl 0, giving 10 favor and costing 50 gold (1000 to 950).
		home.chooseMenuList.performItemClick(null, 0, 0);
		assertEquals(2, home.menuAdapter.type);
		home.chooseMenuList.performItemClick(null, 0, 0);
		assertEquals(10, gameData.getGirl(0).getFavor());
		assertEquals(950, gameData.getMoney());

		// Row 1 is locked, so the tap starts UnLockActivity for a result, passing type 1 and
		// position 1.
		home.chooseMenuList.performItemClick(null, 1, 1);
		Intent unlock = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(1, unlock.getIntExtra("type", 0));
		assertEquals(1, unlock.getIntExtra("position", 0));
		UnLockActivity unlocker = start(UnLockActivity.class, unlock);
		// Without crystals the unlock is refused and the screen stays open. After two crystals are
		// added, it finishes and position (1, 1) is unlocked.
		unlocker.regBuy2Sure(null);
		assertEquals("水晶不足！", ShadowToast.getTextOfLatestToast());
		assertFalse(unlocker.isFinishing());
		gameData.addCrystal(2);
		unlocker.regBuy2Sure(null);
		assertTrue(unlocker.isFinishing());
		assertTrue(gameData.isPositionUnlocked(1, 1));

		// With only 100 coins, the now unlocked row 1 is refused for lack of gold.
		gameData.setCoins(100);
		home.chooseMenuList.performItemClick(null, 1, 1);
		assertEquals("金币不足!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void relaxRestoresStaminaMovesOnADayAndSaves() throws Exception {
		MyLoveActivity home = home(1);
		// One shift of the third job spends stamina, so relax has something to restore.
		gameData.doWork(Catalog.jobItems[2], 1);
		home.openRelax(null);
		assertEquals(View.VISIBLE, home.relaxLayout.getVisibility());
		// Relax row 1 brings stamina back to 100 and moves the day from 1 to 2.
		home.relaxAdapter.getView(1, null, null).performClick();
		assertEquals(1350, gameData.getMoney());
		assertEquals(100, gameData.getStamina());
		assertEquals(2, gameData.getDay());
		click(home.messageDialog, R.id.rightbtn);
		// Re-running the application's onCreate and reading the state again shows day 2 survives,
		// so relax saved the game.
		app.onCreate();
		assertEquals(2, app.getGameState().getDay());
	}

	@Test
	public void relaxRefusedWithoutGoldOrTimeOrRegistration() {
		MyLoveActivity home = home(1);
		gameData.setCoins(10);
		// startRelax is static and takes the relax option. Option 2 is refused with 10 coins.
		MyLoveActivity.startRelax(home, 2);
		assertEquals("金币不足!", ShadowToast.getTextOfLatestToast());
		// Each doRelax moves a day on, as the previous test shows. After ninety of them, starting
		// a relax shows the game-fail layer, and closing that layer finishes the activity.
		for (int i = 0; i < 90; i++) {
			gameData.doRelax(0);
		}
		MyLoveActivity.startRelax(home, 0);
		assertEquals(View.VISIBLE, home.findViewById(R.id.gameFailRelativeLayout).getVisibility());
		home.CloseGameFail(null);
		assertTrue(home.isFinishing());

		// From chapter 1 on, an unpaid player who opens relax is sent to RegActivity instead.
		gameData.setChapter(1);
		home.openRelax(null);
		assertEquals(RegActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chestBuysSlotsAndShopSellsForGold() {
		MyLoveActivity home = home(1);
		home.openMyChest(null);
		// Slot 6 is locked. Buying it takes all 1000 gold, leaving 7 slots and 0 money, which the
		// date bar also shows.
		home.chestGrid.performItemClick(null, 6, 6);
		assertEquals(View.VISIBLE, home.lockedGridLayout.getVisibility());
		home.OpenLockedGrid(null);
		assertEquals(7, gameData.getSlotCount());
		assertEquals(0, gameData.getMoney());
		assertEquals("第1月第1天  金币:0 ", bar(home.dateLayout));
		// A second slot purchase with 0 gold is refused.
		home.OpenLockedGrid(null);
		assertEquals("金币不足！", ShadowToast.getTextOfLatestToast());

		gameData.setCoins(1000);
		home.ShowShop(null);
		// Row 1 costs 200 (1000 to 800), and buying it a second time is refused because the item
		// is already owned.
		home.shopListView.performItemClick(null, 1, 1);
		assertEquals("购买成功!", ShadowToast.getTextOfLatestToast());
		assertEquals(800, gameData.getMoney());
		home.shopListView.performItemClick(null, 1, 1);
		assertEquals("已有此物品!", ShadowToast.getTextOfLatestToast());
		// Row 2 costs more than the 800 left, and row 3 is refused with a different toast.
		home.shopListView.performItemClick(null, 2, 2);
		assertEquals("金币不足!", ShadowToast.getTextOfLatestToast());
		home.shopListView.performItemClick(null, 3, 3);
		assertEquals("高级货币还未处理!", ShadowToast.getTextOfLatestToast());
		// setSlotCount(1) leaves no room, so even row 0 cannot be bought.
		gameData.setSlotCount(1);
		home.shopListView.performItemClick(null, 0, 0);
		assertEquals("储藏空间不足!", ShadowToast.getTextOfLatestToast());

		home.ShowMyChest(null);
		home.chestGrid.performItemClick(null, 0, 0);
		assertEquals("爱心巧克力:甜蜜的心形巧克力",
				((TextView) home.findViewById(R.id.MyItemTextView)).getText().toString());
	}

	@Test
	public void missionsChainInsideTheChapter() {
		MyLoveActivity home = home(0);
		home.openMission(null);
		home.missionIngListView.performItemClick(null, 0, 0);
		assertEquals("认识月眉", ((TextView) home.findViewById(R.id.missionDetailTitle)).getText().toString());
		// Completing the mission before its scene has played is refused.
		home.CompleteMission(null);
		assertEquals("任务没有完成!", dialogText(home));
		// The mission guide starts a SceneActivity. After two lines, the result for home's scene
		// request is delivered, which completes the mission and shows the complete button.
		home.MissionGuideClick(null);
		SceneActivity scene = startNext(home, SceneActivity.class);
		scene.nextLine(null);
		scene.nextLine(null);
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, 0, null);
		assertEquals(View.VISIBLE, home.missionCompleteButton.getVisibility());
		home.CompleteMission(null);
		// The first mission pays 500 gold: 1000 + 500 = 1500.
		assertEquals("任务完成！获得500金币", dialogText(home));
		assertEquals(1500, gameData.getMoney());

		// The next mission, id 1, is a date mission, so its guide shows a hint dialog instead of a
		// scene.
		home.missionIngListView.performItemClick(null, 0, 0);
		Mission second = home.currentMission;
		assertEquals(1, second.getId());
		home.MissionGuideClick(null);
		assertEquals("和月眉约会可以提升好感度。", dialogText(home));
		// Five dates meet the mission. Completing it then sends the player to confess with a
		// toast, and the mission count is 2.
		gameData.doDate(Catalog.dateItems[0][0], 5);
		home.openMission(null);
		home.CompleteMission(null);
		assertEquals("已完成该人物的所有剧情，请前往“行动->好感”进行表白。", ShadowToast.getTextOfLatestToast());
		assertEquals(2, gameData.getMissions().size());
	}

	@Test
	public void confessionFinishesTheChapterAndTheLastEndsTheGame() {
		MyLoveActivity home = home(0);
		home.openData(null);
		assertEquals("月眉", ((TextView) home.findViewById(R.id.girlname)).getText().toString());
		// With too little favor, dataGirl shows a dialog with the left button gone, saying 100
		// points are missing.
		home.dataGirl(null);
		assertEquals("好感度不足，还差100点就可以表白了，加油哦！", dialogText(home));
		assertEquals(View.GONE, home.messageDialog.findViewById(R.id.leftbtn).getVisibility());
		// doDate with count 10 brings favor to the confession point, so dataGirl starts the
		// confession scene for a result.
		gameData.doDate(Catalog.dateItems[0][0], 10);
		home.dataGirl(null);
		Intent scene = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(12, scene.getIntExtra("dialogid", 0));
		// Returning from scene 12 moves the chapter to 1 and shows the finish text.
		// CloseNewChapter then puts mission id 2 first.
		shadowOf(home).receiveResult(scene, 0, null);
		assertEquals(1, gameData.getChapter());
		assertEquals("恭喜你顺利完成第一章！", ((TextView) home.findViewById(R.id.finishtextView)).getText().toString());
		home.CloseNewChapter(null);
		assertEquals(2, gameData.getMissions().get(0).getId());
		gameData.doDate(Catalog.dateItems[0][0], 10);
		home.dataGirl(null);
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, 0, null);

		// Jumping to chapter 3 makes the next confession the last one. Once its scene returns,
		// CloseNewChapter finishes the activity.
		gameData.setChapter(3);
		gameData.doDate(Catalog.dateItems[0][0], 10);
		home.dataGirl(null);
		home.dataGirl(null);
		assertEquals(View.VISIBLE, home.leaderLayout.getVisibility());
		shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, 0, null);
		home.CloseNewChapter(null);
		assertTrue(home.isFinishing());

		// a second playthrough courts every girl anew
		MyLoveActivity again = home(0);
		gameData.setChapter(1);
		gameData.doDate(Catalog.dateItems[0][0], 10);
		again.dataGirl(null);
		// Chapter 1's confession plays scene 22, where chapter 0 played 12.
		assertEquals(22, shadowOf(again).getNextStartedActivityForResult().intent.getIntExtra("dialogid", 0));
	}

	@Test
	public void composeNeedsOneOfEachFragment() {
		MyLoveActivity home = home(1);
		home.openCompose(null);
		// Composing with no fragments names the first one missing. One each of fragments 0 to 3
		// makes one crystal and spends them, so the fourth label reads 0.
		home.ComposeClick(null);
		assertEquals("水晶碎片1不足！", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 4; i++) {
			gameData.addFragment(i, 1);
		}
		home.ComposeClick(null);
		assertEquals(1, gameData.getCrystalCount());
		assertEquals("0", ((TextView) home.findViewById(R.id.composeItem4text)).getText().toString());
	}

	@Test
	public void exchangeRefusesEveryCode() {
		MyLoveActivity home = home(1);
		home.OpenExchange(null);
		// An empty code gets the enter-a-code toast, and an entered code is refused.
		click(home.messageDialog, R.id.leftbtn);
		assertEquals("请输入兑换码！", ShadowToast.getTextOfLatestToast());
		((EditText) home.messageDialog.findViewById(R.id.code)).setText("ABC123");
		click(home.messageDialog, R.id.leftbtn);
		assertEquals("兑换码无效！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void minuteTickOffersTheRewardOnANewDay() throws Exception {
		MyLoveActivity home = home(1);
		// The task is run by hand rather than by its timer. It posts to the UI thread, so wait(10)
		// lets that post run; on the same day no dialog appears.
		MinuteTask tick = new MinuteTask(home);
		tick.run();
		wait(10);
		assertNull(home.messageDialog);
		// Putting both the login date and the tick's day in the past makes the tick see a new day
		// and offer the reward.
		gameData.setLoginDate("2020-01-01");
		tick.day = "2020-01-01";
		tick.run();
		wait(10);
		assertEquals("祝贺你! 获得1888金币!", dialogText(home));

		LoadingDialog shown = home.messageDialog;
		// Once home is finishing, the tick's new day does not replace the dialog already shown.
		home.finish();
		tick.day = "2020-01-01";
		tick.run();
		wait(10);
		assertSame(shown, home.messageDialog);
	}

	@Test
	public void backShowsTheExitPrompt() {
		MyLoveActivity home = home(1);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The back key shows the exit layer. Cancel hides it and shows the chapter layer again.
		home.dispatchKeyEvent(back);
		assertEquals(View.VISIBLE, home.exitLayout.getVisibility());
		home.exitCancel(null);
		assertEquals(View.INVISIBLE, home.exitLayout.getVisibility());
		assertEquals(View.VISIBLE, home.chapterLayout.getVisibility());
		home.dispatchKeyEvent(back);
		// tap goes through the window, so the view on top receives it. Tapping the exit layer's
		// second child finishes the activity.
		tap(home.exitLayout.getChildAt(1));
		assertTrue(home.isFinishing());
	}
}
