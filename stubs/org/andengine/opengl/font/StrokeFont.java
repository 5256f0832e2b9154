// Stand-in for AndEngine (GLES2), which no registry serves: with no renderer, the stroke is not drawn.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class StrokeFont extends Font {

	public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColor);
	}
}
