package com.game.myheart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void start() throws Exception {
		MainMenuActivity a = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		a.ShowButton(null);
		a.NewGame(null);
		Intent next = shadowOf(a).getNextStartedActivity();
		LoadingActivity l = Robolectric.buildActivity(LoadingActivity.class, next).setup().get();
		Thread.sleep(1500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		next = shadowOf(l).getNextStartedActivity();
		System.out.println("NEXT " + next);
		SceneActivity s = Robolectric.buildActivity(SceneActivity.class, next).setup().get();
		for (int i = 0; i < 4; i++) s.nextLine(null);
		next = shadowOf(s).getNextStartedActivity();
		MyLoveActivity m = Robolectric.buildActivity(MyLoveActivity.class, next).setup().get();
		m.skipClick(null);
		System.out.println("chapter visible " + m.chapterLayout.getVisibility());
	}
}
