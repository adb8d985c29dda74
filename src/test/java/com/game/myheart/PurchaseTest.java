/*
 * Checks each paid feature against SMSPurchase, whose orders fail unless setPaid(true) has been
 * called; GameTest's after-step sets it unpaid again. Orders answer at once. Init is posted to the
 * main looper, so tests call wait(10) to let it run when a screen starts or is ordered from. Each
 * test reads the outcome from the latest toast, from gameData or from the next started activity.
 */
package com.game.myheart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mm.sms.purchasesdk.SMSPurchase;

public class PurchaseTest extends GameTest {

	@Test
	public void crystalsAreBoughtOnlyWhenPaidAndOnlyPaidPlayersDrawTheLottery() throws Exception {
		BuyZuanshiActivity buy = start(BuyZuanshiActivity.class, new Intent());
		// wait(10) lets the posted init answer run, after which the latest dialog is no longer
		// shown.
		wait(10);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		buy.regBuy2Sure(null);
		wait(10);
		// An unpaid order shows the billing message as a toast and adds no crystals. backToHome
		// then starts nothing.
		assertEquals("订购失败：未付费", ShadowToast.getTextOfLatestToast());
		assertEquals(0, gameData.getCrystalCount());
		buy.backToHome(null);
		assertNull(shadowOf(buy).getNextStartedActivity());

		// Once paid, a fresh screen's order adds 10 crystals, and its cancel button opens
		// LotteryActivity.
		SMSPurchase.setPaid(true);
		buy = start(BuyZuanshiActivity.class, new Intent());
		buy.regBuy2Sure(null);
		wait(10);
		assertEquals("购买成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(10, gameData.getCrystalCount());
		buy.regBuy2Cancel(null);
		assertEquals(LotteryActivity.class.getName(),
				shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registrationSetsPayStatusOnlyWhenPaid() throws Exception {
		RegActivity reg = start(RegActivity.class, new Intent());
		reg.regBuy2Sure(null);
		wait(10);
		// refreshPayStatus is static and re-reads the pay status: 0 after the unpaid order, 1
		// after the paid one.
		MyLoveApplication.refreshPayStatus();
		assertEquals(0, app.getPayStatus());
		SMSPurchase.setPaid(true);
		reg.regBuy2Sure(null);
		MyLoveApplication.refreshPayStatus();
		assertEquals(1, app.getPayStatus());

		// A paid player's home shows vipButton, and relax in chapter 1 opens instead of sending
		// the player to RegActivity.
		MyLoveActivity home = home(1);
		assertEquals(android.view.View.VISIBLE, home.vipButton.getVisibility());
		gameData.setChapter(1);
		home.openRelax(null);
		assertEquals(android.view.View.VISIBLE, home.relaxLayout.getVisibility());
	}

	@Test
	public void giftPackAddsGoldAndGiftsOnlyWhenPaid() {
		NewGiftActivity gift = start(NewGiftActivity.class, new Intent());
		// Unpaid, the gift leaves money at 1000. Paid, it adds 5000 gold and two of item 2.
		gift.regBuy2Sure(null);
		assertEquals(1000, gameData.getMoney());
		SMSPurchase.setPaid(true);
		gift.regBuy2Sure(null);
		assertEquals(6000, gameData.getMoney());
		assertEquals(2, gameData.findItem(2).getCount());
	}

	@Test
	public void crystalShopSellsForCrystals() {
		Shop2Activity shop = start(Shop2Activity.class, new Intent());
		// The shop's list is read as the first child of the content view.
		ListView list = (ListView) ((android.view.ViewGroup) shop.findViewById(android.R.id.content)).getChildAt(0);
		list.performItemClick(null, 0, 0);
		assertEquals("水晶不足!", ShadowToast.getTextOfLatestToast());
		// Five crystals buy row 0 and leave 0, adding item 3. A second buy is refused as already
		// owned.
		gameData.addCrystal(5);
		list.performItemClick(null, 0, 0);
		assertEquals(0, gameData.getCrystalCount());
		assertNotNull(gameData.findItem(3));
		list.performItemClick(null, 0, 0);
		assertEquals("已有此物品!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lotteryPageAnswersThroughTheDemoInterface() {
		LotteryActivity lottery = start(LotteryActivity.class, new Intent());
		// JavascriptInterface is built directly on the activity and fed the strings its page would
		// send.
		JavascriptInterface demo = new JavascriptInterface(lottery);
		// An answer of the form "-1&text" shows the text as a toast and leaves the page open.
		demo.clickOnAndroid("-1&今天的抽奖次数已用完");
		assertEquals("今天的抽奖次数已用完", ShadowToast.getTextOfLatestToast());
		assertFalse(lottery.finished);
		// Prize "1" gives 9999 gold and brings item 1 to 3, then finishes the page.
		demo.clickOnAndroid("1");
		assertEquals(1000 + 9999, gameData.getMoney());
		assertEquals(3, gameData.findItem(1).getCount());
		assertTrue(lottery.isFinishing());
		demo.clickOnAndroid("2");
		assertEquals(3, gameData.findItem(2).getCount());

		// Gold adds up only from prizes answered on a fresh page: 1000 + 9999 + 8888 + 6666.
		new JavascriptInterface(start(LotteryActivity.class, new Intent())).clickOnAndroid("2");
		assertEquals(5, gameData.findItem(2).getCount());
		assertEquals(1000 + 9999 + 8888, gameData.getMoney());
		new JavascriptInterface(start(LotteryActivity.class, new Intent())).clickOnAndroid("3");
		assertEquals(6, gameData.findItem(1).getCount());
		assertEquals(1000 + 9999 + 8888 + 6666, gameData.getMoney());
	}

	@Test
	public void awardBroadcastReachesTheManifestsReceiver() throws Exception {
		// The action and package send the broadcast to the receiver the manifest declares. Idling
		// the main looper delivers it, and the toast echoes the award's name, type and value.
		Intent award = new Intent("com.game.myheart.AWARD").setPackage(app.getPackageName())
				.putExtra("cn.gingkgo.crservice.EXTRA_AWARD_NAME", "金币")
				.putExtra("cn.gingkgo.crservice.EXTRA_AWARD_TYPE", "1")
				.putExtra("cn.gingkgo.crservice.EXTRA_AWARD_VALUE", "100");
		app.sendBroadcast(award);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("成功接收广播：金币 1 100", ShadowToast.getTextOfLatestToast());
	}
}
