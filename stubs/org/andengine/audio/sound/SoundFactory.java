// Stand-in for AndEngine (GLES2), which no registry serves: loads a sound asset into the SoundPool.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		try (AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(sAssetBasePath + pAssetPath)) {
			return new Sound(pSoundManager, pSoundManager.getSoundPool().load(assetFileDescriptor, 1));
		}
	}
}
