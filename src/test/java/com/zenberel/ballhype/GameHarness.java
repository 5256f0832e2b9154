package com.zenberel.ballhype;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/** Runs MainActivity as a player would: touches on its view, tilt through the accelerometer. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHarness {

	ActivityController<MainActivity> controller;
	MainActivity activity;
	SceneManager game;

	@Before
	public void addAccelerometer() {
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void stopCountdown() {
		if (game != null && game.timer != null) {
			game.timer.cancel();
		}
	}

	static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = activity.sceneManager;
	}

	/** Past both splash timers (5 s and 10 s of engine time). */
	void launchToMenu() {
		launch();
		idle(10200);
	}

	void newGame() {
		launchToMenu();
		touch(240, 250);
	}

	/** A game whose countdown the test ticks itself, once the timer's first tick (at once) is over. */
	void newGameWithoutTimer() throws InterruptedException {
		newGame();
		awaitTick(2500, () -> "19".equals(game.time_at_top.getText().toString()));
		game.timer.cancel();
		Thread.sleep(50);
	}

	static void idle(long milliseconds) {
		ShadowLooper.idleMainLooper(milliseconds, TimeUnit.MILLISECONDS);
	}

	/** A tap at a point of the 480x800 scene, mapped onto the game's view. */
	void touch(float sceneX, float sceneY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float x = sceneX * view.getWidth() / 480f;
		float y = sceneY * view.getHeight() / 800f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void tilt(float x) {
		SensorManager sensorManager = sensorManager();
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] { x, 0, 0 }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}

	static float[] centre(Entity entity) {
		return entity.convertLocalToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
	}

	/** One frame of play: tilt towards the target and tap while the player is below it. */
	void steerFrame(Entity target) {
		float[] player = centre(SceneManager.man);
		float[] aim = centre(target);
		tilt(Math.max(-8, Math.min(8, (aim[0] - player[0]) / 32 * 6)));
		if (player[1] > aim[1] + 5 && SceneManager.body.getLinearVelocity().y > -3) {
			touch(240, 400);
		}
		idle(16);
	}

	void steerInto(Entity target, BooleanSupplier done) {
		for (int frame = 0; !done.getAsBoolean(); frame++) {
			assertTrue("the player never reached the target", frame < 3000);
			steerFrame(target);
		}
	}

	/** The first column of the first row that the query gives in the game's database. */
	int queryDatabase(String sql) {
		SQLiteDatabase database = activity.openOrCreateDatabase("ball_hype", Context.MODE_PRIVATE, null);
		try (Cursor cursor = database.rawQuery(sql, null)) {
			assertTrue(cursor.moveToFirst());
			return cursor.getInt(0);
		} finally {
			database.close();
		}
	}

	/** Waits in real time, as the game's own java.util.Timer counts down in real time. */
	static void awaitReal(long milliseconds, BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + milliseconds;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(10);
		}
	}

	/** Waits for the game's Timer, whose ticks take effect on the engine's next frame. */
	static void awaitTick(long milliseconds, BooleanSupplier condition) throws InterruptedException {
		awaitReal(milliseconds, () -> {
			idle(16);
			return condition.getAsBoolean();
		});
	}
}
