// Stand-in for libGDX's Box2D class, handing the physics to org.jbox2d (the served gdx-box2d has no applyLinearImpulse(Vector2, Vector2)).
package com.badlogic.gdx.physics.box2d;

public class BodyDef {

	/** In the order of org.jbox2d.dynamics.BodyType. */
	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}
}
