// Stand-in for AndEngine (GLES2), which no registry serves.
package org.andengine.opengl.texture;

public class TextureOptions {

	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
