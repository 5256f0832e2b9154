// Stand-in for AndEngine (GLES2), which no registry serves: a typeface at a size, which measures text.
// Loading it loads its texture.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {

	private final ITexture mTexture;
	private final Paint mPaint = new Paint();

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		this.mTexture = pTexture;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
	}

	public void load() {
		this.mTexture.load();
	}

	public void unload() {
		this.mTexture.unload();
	}

	public float getLineHeight() {
		return this.mPaint.getTextSize();
	}

	public float measureText(final String pText) {
		return this.mPaint.measureText(pText);
	}
}
