// Stand-in for AndEngine (GLES2), which no registry serves: the camera's size, which is the scene's size.
package org.andengine.engine.camera;

public class Camera {

	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
