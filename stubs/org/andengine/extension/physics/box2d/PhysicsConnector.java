// Stand-in for AndEngine's Box2D extension, which no registry serves: puts an entity's centre on its body's position.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.Entity;

public class PhysicsConnector {

	private final Entity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;

	/**
	 * pUpdateRotation is ignored, so rotation never follows the body, unlike AndEngine.
	 */
	public PhysicsConnector(final Entity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mEntity = pEntity;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
	}

	void onUpdate() {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mEntity.setPosition(position.x * PhysicsFactory.PIXEL_TO_METER_RATIO - this.mEntity.getWidth() / 2,
					position.y * PhysicsFactory.PIXEL_TO_METER_RATIO - this.mEntity.getHeight() / 2);
		}
	}
}
