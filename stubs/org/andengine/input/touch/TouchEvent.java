// Stand-in for AndEngine (GLES2), which no registry serves: a touch's action and scene coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;

	private final int mAction;
	private final float mX;
	private final float mY;

	public TouchEvent(final int pAction, final float pX, final float pY) {
		this.mAction = pAction;
		this.mX = pX;
		this.mY = pY;
	}

	public int getAction() {
		return this.mAction;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
