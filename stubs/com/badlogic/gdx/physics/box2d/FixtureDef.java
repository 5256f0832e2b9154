// Stand-in for libGDX's Box2D class, handing the physics to org.jbox2d (the served gdx-box2d has no applyLinearImpulse(Vector2, Vector2)).
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {

	public float density;
	public float friction = 0.2f;
	public float restitution;
}
