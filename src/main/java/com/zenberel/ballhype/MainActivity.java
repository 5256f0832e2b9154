/*
 * Game activity that loads the stored high score, builds a fixed-step engine and runs a timed
 * splash sequence into the menu through SceneManager. Before returning engine options, it creates
 * the ball_hype database with a single zero-score row on first launch. It then reads that row into
 * the static high_score, which DatabaseHelper later raises. The engine calls resource creation,
 * scene creation and population in that order, and population schedules both splash transitions.
 * While the game is resumed, accelerometer X sets the horizontal velocity of the shared
 * SceneManager.body.
 */
package com.zenberel.ballhype;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity implements IAccelerationListener {

	public static String high_score;
	SceneManager sceneManager;

	public static float x;
	public static float y;
	/**
	 * These serve as the resolution ratio, but the Camera built in onCreateEngineOptions receives
	 * them in the opposite order, width 480 and height 800.
	 */
	protected static final int CAMERA_WIDTH = 800;
	protected static final int CAMERA_HEIGHT = 480;
	public static int time_left = 0;
    int screenSize;
	Camera mCamera;
    Scene scene;

	@Override
	public EngineOptions onCreateEngineOptions() {

        getWindowManager().getDefaultDisplay();
        // The existence of this file alone decides whether the table and its first row must be
        // created.
        File dbtest = getDatabasePath("ball_hype");

        // First launch: create the high score table with a single zero row
        if(!dbtest.exists()){
            SQLiteDatabase myDB = openOrCreateDatabase("ball_hype", MODE_PRIVATE, null);
            myDB.execSQL("CREATE TABLE IF NOT EXISTS high_score_table (" +
                                "id INTEGER PRIMARY KEY DEFAULT '1', " +
                                "`high_score` integer (4) NOT NULL)");
            // As the first inserted row it gets id 1, which is the row both this activity and
            // DatabaseHelper query.
            myDB.execSQL("INSERT INTO `high_score_table`(`high_score`) VALUES (0)");
            myDB.close();
        }
        SQLiteDatabase myDB1 = openOrCreateDatabase("ball_hype", MODE_PRIVATE, null);
        Cursor cursor = myDB1.rawQuery("SELECT high_score FROM high_score_table WHERE id=" + 1, null);

        // If several rows matched, the loop keeps the value of the last one.
        if (cursor.moveToFirst()) {
            do {
                high_score = cursor.getString(0);
                // Text that is empty or reads "null" becomes "0", so later Integer.parseInt calls
                // on high_score get a number.
                if (high_score.equalsIgnoreCase("null") || high_score.length() == 0) {
                    high_score = "0";
                }

            } while (cursor.moveToNext());
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        myDB1.close();

        mCamera = new Camera(0, 0, CAMERA_HEIGHT, CAMERA_WIDTH);

		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
            engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		this.sceneManager = new SceneManager(MainActivity.this, mEngine, mCamera);
		this.sceneManager.loadSplashResources();

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {

		final Scene scene = this.sceneManager.createSplashScene();
		this.sceneManager.setCurrentScene(SceneManager.AllScenes.SPLASH);
		pOnCreateSceneCallback.onCreateSceneFinished(scene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		// Both timers start together when the scene is populated. The second splash appears after
		// 5 seconds and the menu after 10, which is 5 seconds after the second splash. Each
		// handler unregisters itself once it fires.
		mEngine.registerUpdateHandler(new TimerHandler(5f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				MainActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				sceneManager.loadSplash2Resources();
				sceneManager.createSplash2Scene();
				sceneManager.setCurrentScene(SceneManager.AllScenes.SPLASH2);
			}
		}));
		mEngine.registerUpdateHandler(new TimerHandler(10f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				MainActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler);
				sceneManager.loadMenuResources();
				sceneManager.createMenuScene();
				sceneManager.setCurrentScene(SceneManager.AllScenes.MENU);
			}
		}));

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {

		// Advances the engine in fixed 60-per-second steps, so physics updates are equal-sized
		// whatever the frame rate.
		return new FixedStepEngine(pEngineOptions, 60);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the static SceneManager references so they are not kept beyond this activity.
		SceneManager.hit_red = null;
		SceneManager.hit_red2 = null;
		SceneManager.got_points = null;
		SceneManager.hit_wall = null;
		SceneManager.clock = null;
    }

	@Override
	public void onResumeGame() {

		super.onResumeGame();

		// Acceleration events arrive only between resume and pause, because onPauseGame disables
		// the sensor again.
		this.enableAccelerationSensor(this);
	}

	@Override
	public void onPauseGame() {

		super.onPauseGame();

		this.disableAccelerationSensor();
	}

	@Override
	public void onAccelerationAccuracyChanged(final AccelerationData pAccelerationData) {

	}

	@Override
	public void onAccelerationChanged(final AccelerationData pAccelerationData) {

		MainActivity.x = pAccelerationData.getX();
		MainActivity.y = pAccelerationData.getY();

		try {

			// Only the horizontal velocity is replaced, by raw accelerometer X, while the current
			// vertical velocity is kept. If body is not usable yet, the exception is printed and
			// ignored.
			SceneManager.body.setLinearVelocity(MainActivity.x, SceneManager.body.getLinearVelocity().y);

		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * Hands the latest stored accelerometer X and Y to SceneManager.setPosition.
	 */
	public static void setCord() {
		SceneManager.setPosition(x, y);
	}
}
