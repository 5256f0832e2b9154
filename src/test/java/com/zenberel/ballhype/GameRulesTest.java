/*
 * Pins down the game's rules one at a time. These are the coin time bonuses, the countdown label
 * format, the low-time and low-life warnings, red-ball spawning, the floor on lives and when a
 * high score is stored. The game tests first stop the real timer and then call RemindTask.run()
 * themselves through tick, so every tick is a step the test controls.
 */
package com.zenberel.ballhype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameRulesTest extends GameHarness {

	/**
	 * Sets the state the tick will read, then runs one countdown tick on the test thread.
	 */
	private void tick(int timeRemaining, int lives) {
		game.time_remaining = timeRemaining;
		game.lives = lives;
		game.new RemindTask().run();
	}

	@Test
	public void coinBonusFollowsTheTimeLeftTiers() throws Exception {
		newGameWithoutTimer();
		// Pairs of seconds left when the coin is hit and seconds expected afterwards. 10 gains 3,
		// 11 and 20 gain 2, 21 and 119 gain 1, and 120 stays at 120.
		int[][] tiers = { { 10, 13 }, { 11, 13 }, { 20, 22 }, { 21, 22 }, { 119, 120 }, { 120, 120 } };
		for (int[] tier : tiers) {
			int hits = game.player_coin_collide;
			for (int frame = 0; game.player_coin_collide == hits; frame++) {
				assertTrue(frame < 3000);
				// Reset on every frame so that the value the collision reads is exactly the
				// tier's.
				game.time_remaining = tier[0];
				steerFrame(SceneManager.coin_sprite);
			}
			assertEquals(hits + 1, game.player_coin_collide);
			assertEquals(tier[1], game.time_remaining);
		}
		// At 120 the score counts, but the labels are not refreshed.
		assertEquals("" + (game.player_coin_collide - 1), game.score.getText().toString());
	}

	@Test
	public void countdownLabelIsPlainUpToSixtyThenMinutesAndUnpaddedSeconds() throws Exception {
		newGameWithoutTimer();
		// A tick takes one second off before formatting. 61 shows 60, still plain, while 62 shows
		// 61 as 1:1, with the seconds not padded.
		String[][] shown = { { "46", "45" }, { "61", "60" }, { "62", "1:1" }, { "66", "1:5" }, { "76", "1:15" } };
		for (String[] label : shown) {
			tick(Integer.parseInt(label[0]), 100);
			assertEquals(label[1], game.time_at_top.getText().toString());
		}
	}

	@Test
	public void lifeLowWinsOverTimeLowAndBothClearWhenNeitherIsLow() throws Exception {
		newGameWithoutTimer();
		tick(12, 50);
		// 12 ticks down to 11, which is not yet low. 11 ticks down to 10, which warns.
		assertEquals("", game.center_notification.getText().toString());
		tick(11, 50);
		assertEquals("Time Low!", game.center_notification.getText().toString());
		tick(30, 10);
		assertEquals("Life Low!", game.center_notification.getText().toString());
		assertEquals("10%", game.life_at_bottom.getText().toString());
		// When both are low at once, the life warning is the one shown.
		tick(5, 5);
		assertEquals("Life Low!", game.center_notification.getText().toString());
		tick(30, 50);
		assertEquals("", game.center_notification.getText().toString());
	}

	@Test
	public void aRedBallThresholdSpawnsOnceAndLivesStopAtZero() throws Exception {
		newGameWithoutTimer();
		game.player_coin_collide = 250;
		// Two ticks at a score of 250 give two balls and no more, because each threshold spawns
		// only once.
		tick(30, 100);
		tick(30, 100);
		assertEquals(2, game.number_of_balls);

		game.lives = 1;
		steerInto(SceneManager.ball_sprite, () -> game.lives == 0);
		int overlaps = 0;
		// Contact goes on for 60 more frames, yet the lives must not go below zero.
		for (int frame = 0; frame < 60; frame++) {
			steerFrame(SceneManager.ball_sprite);
			overlaps += SceneManager.man.collidesWith(SceneManager.ball_sprite) ? 1 : 0;
		}
		assertTrue(overlaps > 0);
		assertEquals(0, game.lives);
	}

	@Test
	public void onlyAStrictlyHigherScoreReplacesTheStoredOne() {
		launch();
		new DatabaseHelper(activity).checkHighScore(5);
		assertEquals("5", MainActivity.high_score);
		// A placeholder shows that neither an equal nor a lower score touches the static copy or
		// the stored row.
		MainActivity.high_score = "unchanged";
		new DatabaseHelper(activity).checkHighScore(5);
		new DatabaseHelper(activity).checkHighScore(4);
		assertEquals("unchanged", MainActivity.high_score);
		assertEquals(5, queryDatabase("SELECT high_score FROM high_score_table WHERE id=1"));
	}
}
