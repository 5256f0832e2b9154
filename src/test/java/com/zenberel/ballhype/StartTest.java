/*
 * Checks the launch path from the first splash screen to the menu, and the level-select screen
 * opened from the menu.
 */
package com.zenberel.ballhype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameHarness {

	/** The README's start command runs this: the game's Log lines go to stdout. */
	@Test
	public void startsThroughBothSplashesToTheMenu() {
		ShadowLog.stream = System.out;
		launch();
		assertEquals(SceneManager.AllScenes.SPLASH, game.getCurrentScene());
		// 5.2 s passes the 5 s splash timer. Another 5 s reaches the 10 s one, with margin to
		// spare.
		idle(5200);
		assertEquals(SceneManager.AllScenes.SPLASH2, game.getCurrentScene());
		idle(5000);
		assertEquals(SceneManager.AllScenes.MENU, game.getCurrentScene());
		// A fresh database gives a high score of 0.
		assertEquals("0", MainActivity.high_score);
		assertEquals("0", game.high_score.getText().toString());
		System.out.println("Scene reached: " + game.getCurrentScene() + ", high score shown: " + game.high_score.getText());
	}

	@Test
	public void levelSelectOpensTouchClassWhichATouchCloses() {
		launchToMenu();
		// A tap at the scene's centre hits the level-select button. Robolectric only records the
		// started intent, so the test builds TouchClass from that intent itself.
		touch(240, 400);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(TouchClass.class.getName(), started.getComponent().getClassName());

		TouchClass levelSelect = Robolectric.buildActivity(TouchClass.class, started).setup().get();
		long now = SystemClock.uptimeMillis();
		levelSelect.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(levelSelect.isFinishing());
	}
}
