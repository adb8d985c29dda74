package com.game.myheart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.game.data.GameData;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mm.sms.purchasesdk.SMSPurchase;

// Shared set-up of the game's tests: the application, its state and screens started as the game starts them.
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	MyLoveApplication app;
	GameData gameData;

	@Before
	public void setUpGame() {
		app = (MyLoveApplication) RuntimeEnvironment.getApplication();
		gameData = app.getGameState();
	}

	// Makes every roll of the game (crits, fragments) come out as value.
	static void fixRolls(int value) throws Exception {
		java.lang.reflect.Field random = GameData.class.getDeclaredField("random");
		random.setAccessible(true);
		random.set(null, value < 0 ? new java.util.Random() : new java.util.Random() {
			public int nextInt(int bound) {
				return value % bound;
			}
		});
	}

	@After
	public void unpay() throws Exception {
		fixRolls(-1);
		SMSPurchase.setPaid(false);
		controllers.clear();
	}

	static Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.put(controller.get(), controller);
		return controller.get();
	}

	// Opens the screen that from started; a finished from is destroyed first, as Android does.
	static <T extends Activity> T startNext(Activity from, Class<T> type) {
		if (from.isFinishing()) {
			controllers.remove(from).pause().stop().destroy();
		}
		Intent next = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
		return start(type, next);
	}

	// The home screen after the guide, as LoadingActivity opens it.
	MyLoveActivity home(int type) {
		gameData.setLeaderState(1);
		gameData.setHelpFlag(0);
		return start(MyLoveActivity.class, new Intent().putExtra("type", type));
	}

	// What a status bar, such as the date bar, shows.
	static String bar(android.view.ViewGroup bar) {
		return ((android.widget.TextView) bar.getChildAt(0)).getText().toString();
	}

	// Taps the middle of view through its window, so that the view on top takes the tap.
	static void tap(android.view.View view) {
		android.graphics.Rect rect = com.game.util.ViewUtil.getRect(view);
		for (int action : new int[] { android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP }) {
			view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, rect.exactCenterX(), rect.exactCenterY(), 0));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Lets the game's timers run, then the UI thread handle what they sent.
	static void wait(int millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Waits, five seconds at most, until the timers have brought the screen to done.
	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			wait(50);
		}
	}
}
