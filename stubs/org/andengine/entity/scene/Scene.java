// Stand-in for AndEngine (GLES2), which no registry serves: the root entity, with its background,
// touch areas and touch listener. A touch goes to a touch area whose scaled box holds it, and if
// none of those takes it, to the listener.
package org.andengine.entity.scene;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

	private Background mBackground;
	private boolean mBackgroundEnabled = true;
	private final List<Entity> mTouchAreas = new CopyOnWriteArrayList<Entity>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(final Entity pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		for (final Entity touchArea : this.mTouchAreas) {
			final float[] local = touchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			if (local[0] >= 0 && local[0] <= touchArea.getWidth() && local[1] >= 0 && local[1] <= touchArea.getHeight()
					&& touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
