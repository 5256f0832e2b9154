// Stand-in for libGDX's Box2D class, handing the physics to org.jbox2d (the served gdx-box2d has no applyLinearImpulse(Vector2, Vector2)). Units are metres.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {

	private final org.jbox2d.dynamics.Body mBody;

	public Body(final org.jbox2d.dynamics.Body pBody) {
		this.mBody = pBody;
	}

	public void applyLinearImpulse(final Vector2 pImpulse, final Vector2 pPoint) {
		this.mBody.applyLinearImpulse(new Vec2(pImpulse.x, pImpulse.y), new Vec2(pPoint.x, pPoint.y));
	}

	/**
	 * Returns a new Vector2 on each call, unlike libGDX, whose Body returns the same instance
	 * every time.
	 */
	public Vector2 getPosition() {
		final Vec2 position = this.mBody.getPosition();
		return new Vector2(position.x, position.y);
	}

	public Vector2 getLinearVelocity() {
		final Vec2 velocity = this.mBody.getLinearVelocity();
		return new Vector2(velocity.x, velocity.y);
	}

	public void setLinearVelocity(final float pX, final float pY) {
		this.mBody.setLinearVelocity(new Vec2(pX, pY));
	}

	public void setGravityScale(final float pGravityScale) {
		this.mBody.setGravityScale(pGravityScale);
	}

	public void setBullet(final boolean pBullet) {
		this.mBody.setBullet(pBullet);
	}
}
