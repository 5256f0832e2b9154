// Stand-in for AndEngine (GLES2), which no registry serves. onCreate makes the engine, sets as
// content a plain view that hands its touches to the engine, then creates the game's resources
// and scene, which goes to the engine, and populates it. The engine runs from onResume to
// onPause.
package org.andengine.ui.activity;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {

	protected Engine mEngine;
	private SensorEventListener mAccelerationSensorListener;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		final View view = new View(this);
		view.setOnTouchListener(this.mEngine);
		this.setContentView(view);
		// AndEngine runs these steps once its GL surface exists and waits on each callback; this
		// stub runs them here in order, ignores the finished callbacks, and gives setScene null
		// unless onCreateScene calls back before returning.
		try {
			this.onCreateResources(() -> { });
			final Scene[] scene = new Scene[1];
			this.onCreateScene(pScene -> scene[0] = pScene);
			this.mEngine.setScene(scene[0]);
			this.onPopulateScene(scene[0], () -> { });
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.onResumeGame();
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.onPauseGame();
	}

	@Override
	public void onResumeGame() {
		this.mEngine.start();
	}

	@Override
	public void onPauseGame() {
		this.mEngine.stop();
	}

	public TextureManager getTextureManager() {
		return this.mEngine.getTextureManager();
	}

	public void toastOnUIThread(final CharSequence pText, final int pDuration) {
		this.runOnUiThread(() -> Toast.makeText(this, pText, pDuration).show());
	}

	/** Hands each accelerometer reading to the listener; false where there is no accelerometer. */
	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		this.disableAccelerationSensor();
		this.mAccelerationSensorListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				pAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values));
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
				// Passes an all-zero reading and drops pAccuracy, whereas AndEngine passes the
				// accuracy with the latest values.
				pAccelerationListener.onAccelerationAccuracyChanged(new AccelerationData(new float[3]));
			}
		};
		return sensorManager.registerListener(this.mAccelerationSensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerationSensor() {
		if (this.mAccelerationSensorListener == null) {
			return false;
		}
		((SensorManager) this.getSystemService(SENSOR_SERVICE)).unregisterListener(this.mAccelerationSensorListener);
		this.mAccelerationSensorListener = null;
		return true;
	}
}
