// Stand-in for AndEngine (GLES2), which no registry serves: with no renderer, it only keeps which textures are loaded.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {

	private final Set<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public void loadTexture(final ITexture pTexture) {
		this.mTexturesLoaded.add(pTexture);
	}

	public void unloadTexture(final ITexture pTexture) {
		this.mTexturesLoaded.remove(pTexture);
	}

	public int getTexturesLoadedCount() {
		return this.mTexturesLoaded.size();
	}
}
