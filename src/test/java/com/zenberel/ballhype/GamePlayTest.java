/*
 * Drives whole games through GameHarness, tapping and tilting as a player would. It then checks
 * SceneManager's fields, the toasts, the database and the sensor listeners. Some tests cancel the
 * game's java.util.Timer and call RemindTask.run() on the test thread, so each countdown tick
 * happens only when the test asks for it. Others wait in real time for that timer, because it does
 * not follow the Robolectric clock that idle advances.
 */
package com.zenberel.ballhype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.opengl.texture.TextureManager;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GamePlayTest extends GameHarness {

	@Test
	public void newGameBuildsTheGameScene() {
		newGame();
		assertEquals(SceneManager.AllScenes.GAME, game.getCurrentScene());
		assertNotNull(game.ground);
		assertNotNull(game.roof);
		assertNotNull(game.left);
		assertNotNull(game.right);
		assertNotNull(SceneManager.man);
		assertNotNull(SceneManager.coin_sprite);
		// The countdown's first tick may or may not have taken effect when newGame returns, so
		// either label is accepted.
		assertTrue(game.time_at_top.getText().toString().matches("20|19"));
		assertEquals("100%", game.life_at_bottom.getText().toString());
	}

	@Test
	public void tiltSetsTheHorizontalVelocityAndSetCordAppliesTheLastReading() {
		newGame();
		idle(500);
		touch(240, 400);
		// Read after the upward push, so the test can show that the tilt changes only the
		// horizontal velocity.
		float vertical = SceneManager.body.getLinearVelocity().y;
		float x = centre(SceneManager.man)[0];
		tilt(4);
		assertEquals(4, SceneManager.body.getLinearVelocity().x, 0.001f);
		assertEquals(vertical, SceneManager.body.getLinearVelocity().y, 0.001f);
		idle(300);
		assertTrue(centre(SceneManager.man)[0] > x + 10);

		x = centre(SceneManager.man)[0];
		// Writes the last tilt reading straight into the static field, with no sensor event, so
		// only setCord can send the player left.
		MainActivity.x = -4;
		MainActivity.setCord();
		assertEquals(-4, SceneManager.body.getLinearVelocity().x, 0.001f);
		idle(300);
		assertTrue(centre(SceneManager.man)[0] < x - 10);
	}

	@Test
	public void touchPushesThePlayerUp() {
		newGame();
		idle(500);
		float y = centre(SceneManager.man)[1];
		touch(240, 400);
		// Negative y is upward, since scene y grows downwards. About three frames of 50 ms must
		// lift the centre by more than one unit.
		assertTrue(SceneManager.body.getLinearVelocity().y < 0);
		idle(50);
		assertTrue(centre(SceneManager.man)[1] < y - 1);
	}

	@Test
	public void coinScoresAddsBonusTimeAndTheLabelsHideAfterThreeSeconds() throws Exception {
		newGameWithoutTimer();
		// With 15 seconds left, a coin falls in the tier that adds 2 (see GameRulesTest), so one
		// coin should leave 17.
		game.time_remaining = 15;
		steerInto(SceneManager.coin_sprite, () -> game.player_coin_collide > 0);
		assertEquals(1, game.player_coin_collide);
		assertEquals(17, game.time_remaining);
		assertEquals("1", game.score.getText().toString());
		assertEquals("+2s", game.time.getText().toString());
		assertTrue(game.score.isVisible() && game.time.isVisible());
		// The labels hide in real time, so the wait uses the wall clock. Up to five seconds covers
		// their three.
		awaitReal(5000, () -> !game.score.isVisible() && !game.time.isVisible());
		assertEquals(0, game.time_added);
	}

	@Test
	public void countdownShowsTheSecondsLeftAndWarnsWhenTimeIsLow() throws Exception {
		newGame();
		// A tick waits for the engine's next frame, so it never runs while the world steps.
		Thread.sleep(300);
		// Before any second has passed, the label still shows the starting 20.
		assertEquals("20", game.time_at_top.getText().toString());
		awaitTick(2500, () -> "19".equals(game.time_at_top.getText().toString()));
		// Each tick takes one second off before showing the value. So 76 becomes 75, shown as
		// 1:15, and 11 becomes 10, which is low enough to warn.
		game.time_remaining = 76;
		awaitTick(2500, () -> "1:15".equals(game.time_at_top.getText().toString()));
		game.time_remaining = 11;
		awaitTick(2500, () -> "10".equals(game.time_at_top.getText().toString()));
		assertEquals("Time Low!", game.center_notification.getText().toString());
	}

	@Test
	public void redBallsComeWithTheScoreAndCostALifeAFrame() throws Exception {
		newGame();
		SpriteBackground background = game.background;
		// A score of 100 is enough for the first red ball to appear on the next tick.
		game.player_coin_collide = 100;
		awaitTick(2500, () -> game.number_of_balls == 1);
		// From here on the test runs the ticks itself, so the ball count cannot change behind its
		// back.
		game.timer.cancel();
		idle(16);
		assertTrue(ShadowToast.showedToast("Stay away from the Red balls!"));
		assertTrue(ShadowToast.showedToast("Some times they reduce your life!"));
		assertNotSame(background, game.background);

		steerInto(SceneManager.ball_sprite, () -> game.lives < 100);
		// steerInto stops on the first frame in which the lives drop, so one frame of contact
		// costs exactly one.
		assertEquals(99, game.lives);

		// A second tick at the same score adds no ball. At 1200 the count jumps straight to 12,
		// and the twelfth ball's sprite exists.
		game.new RemindTask().run();
		assertEquals(1, game.number_of_balls);
		game.player_coin_collide = 1200;
		game.new RemindTask().run();
		assertEquals(12, game.number_of_balls);
		assertNotNull(SceneManager.ball_sprite11);
	}

	@Test
	public void gameOverStoresTheHighScoreAndReturnsToTheMenuForAFreshGame() throws Exception {
		newGameWithoutTimer();
		TextureManager textures = activity.getTextureManager();
		int texturesLoaded = textures.getTexturesLoadedCount();
		Sound coinSound = SceneManager.got_points;
		Body coin = SceneManager.coin_body;
		game.player_coin_collide = 7;
		// With no lives left, this one tick ends the game. It stores the score and resets time,
		// lives and score for the next game.
		game.lives = 0;
		game.new RemindTask().run();
		assertEquals(SceneManager.AllScenes.GAME_OVER, game.getCurrentScene());
		assertEquals("Game Over", game.gameOver_center_notification.getText().toString());
		assertEquals("7", MainActivity.high_score);
		assertEquals(20, game.time_remaining);
		assertEquals(100, game.lives);
		assertEquals(0, game.player_coin_collide);

		// The finished game's world steps no more.
		coin.setLinearVelocity(5, 0);
		// The coin was just given a velocity, so if the world still stepped, its x would change
		// during the 5.2 s wait. The same wait takes the game-over screen back to the menu.
		float coinX = coin.getPosition().x;
		idle(5200);
		assertEquals(coinX, coin.getPosition().x, 0f);
		assertEquals(SceneManager.AllScenes.MENU, game.getCurrentScene());
		assertEquals("7", game.high_score.getText().toString());

		// The menu's new-game button, as in GameHarness.newGame. The sound objects are expected to
		// be created afresh.
		touch(240, 250);
		assertEquals(SceneManager.AllScenes.GAME, game.getCurrentScene());
		assertNotSame(coinSound, SceneManager.got_points);
		// The previous game's and menu's textures are unloaded; the game-over screen's two stay.
		assertEquals(texturesLoaded + 2, textures.getTexturesLoadedCount());
		// The fresh game must still be playable, so a coin must still be collectable.
		steerInto(SceneManager.coin_sprite, () -> game.player_coin_collide > 0);
	}

	@Test
	public void highScoreIsReadAgainOnTheNextLaunch() {
		launch();
		new DatabaseHelper(activity).checkHighScore(42);
		// Clearing the static copy makes the next launch prove that it reads the score back from
		// the database.
		MainActivity.high_score = null;
		launchToMenu();
		assertEquals("42", MainActivity.high_score);
		assertEquals("42", game.high_score.getText().toString());
		// The first-launch branch ran once: one row only.
		assertEquals(1, queryDatabase("SELECT COUNT(*) FROM high_score_table"));
	}

	@Test
	public void pauseStopsTheEngineAndTiltAndResumeStartsThem() {
		launch();
		assertEquals(1, shadowOf(sensorManager()).getListeners().size());
		controller.pause();
		assertTrue(shadowOf(sensorManager()).getListeners().isEmpty());
		// With the engine stopped, 6 s of idling does not fire the 5 s splash timer.
		idle(6000);
		assertEquals(SceneManager.AllScenes.SPLASH, game.getCurrentScene());

		controller.resume();
		assertEquals(1, shadowOf(sensorManager()).getListeners().size());
		// Engine time stood still while paused, so 5.2 s after resuming is enough to pass the 5 s
		// splash timer.
		idle(5200);
		assertEquals(SceneManager.AllScenes.SPLASH2, game.getCurrentScene());
	}

	@Test
	public void destroyClearsTheStaticSounds() {
		newGame();
		assertNotNull(SceneManager.hit_red);
		// The sounds live in static fields of SceneManager, and destroy is expected to set each of
		// them to null.
		controller.pause().stop().destroy();
		assertNull(SceneManager.hit_red);
		assertNull(SceneManager.hit_red2);
		assertNull(SceneManager.got_points);
		assertNull(SceneManager.hit_wall);
		assertNull(SceneManager.clock);
	}
}
