// Stand-in for AndEngine (GLES2), which no registry serves: with no renderer, loading uploads nothing; the
// texture manager only keeps it as loaded until it is unloaded.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {

	private final TextureManager mTextureManager;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		this(pTextureManager, pWidth, pHeight, TextureOptions.BILINEAR);
	}

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
	}

	@Override
	public void load() {
		this.mTextureManager.loadTexture(this);
	}

	@Override
	public void unload() {
		this.mTextureManager.unloadTexture(this);
	}
}
