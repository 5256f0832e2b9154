// Stand-in for AndEngine (GLES2), which no registry serves: the camera and whether the engine has sound.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * Keeps only the camera, unlike AndEngine, which also keeps the fullscreen flag, orientation
	 * and resolution policy.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		this.mCamera = pCamera;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public AudioOptions getAudioOptions() {
		return this.mAudioOptions;
	}

	public static class AudioOptions {

		private boolean mNeedsSound;

		public void setNeedsSound(final boolean pNeedsSound) {
			this.mNeedsSound = pNeedsSound;
		}

		public boolean needsSound() {
			return this.mNeedsSound;
		}
	}
}
