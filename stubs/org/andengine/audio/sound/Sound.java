// Stand-in for AndEngine (GLES2), which no registry serves: one sound loaded in the SoundManager's SoundPool.
package org.andengine.audio.sound;

import android.media.SoundPool;

public class Sound {

	private final SoundPool mSoundPool;
	private final int mSoundID;
	private int mStreamID;

	Sound(final SoundManager pSoundManager, final int pSoundID) {
		this.mSoundPool = pSoundManager.getSoundPool();
		this.mSoundID = pSoundID;
	}

	public void play() {
		this.mStreamID = this.mSoundPool.play(this.mSoundID, 1, 1, 1, 0, 1);
	}

	public void stop() {
		this.mSoundPool.stop(this.mStreamID);
	}

	public void release() {
		this.mSoundPool.unload(this.mSoundID);
	}
}
