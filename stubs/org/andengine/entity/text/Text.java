// Stand-in for AndEngine (GLES2), which no registry serves: its width and height follow the text and its font.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {

	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		this.mFont = pFont;
		this.setText(pText);
	}

	public CharSequence getText() {
		return this.mText;
	}

	/**
	 * Takes text of any length, unlike AndEngine, which throws past the capacity fixed at
	 * construction.
	 */
	public void setText(final CharSequence pText) {
		final String[] lines = pText.toString().split("\n", -1);
		float width = 0;
		for (final String line : lines) {
			width = Math.max(width, this.mFont.measureText(line));
		}
		this.mWidth = width;
		this.mHeight = lines.length * this.mFont.getLineHeight();
		this.mText = pText;
	}
}
