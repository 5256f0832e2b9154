// Stand-in for AndEngine's Box2D extension, which no registry serves: bodies shaped as an entity's scaled
// box, or as a circle of half its scaled width, at its centre; 32 pixels to a metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.Entity;
import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;

/**
 * Builds bodies in a jbox2d world and wraps each in this package's Body, whereas AndEngine builds
 * libGDX native Box2D bodies.
 */
public class PhysicsFactory {

	public static final float PIXEL_TO_METER_RATIO = 32;

	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	public static Body createBoxBody(final FixedStepPhysicsWorld pPhysicsWorld, final Entity pEntity,
			final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] box = pEntity.getSceneBox();
		final PolygonShape shape = new PolygonShape();
		shape.setAsBox((box[2] - box[0]) / 2 / PIXEL_TO_METER_RATIO, (box[3] - box[1]) / 2 / PIXEL_TO_METER_RATIO);
		return createBody(pPhysicsWorld, box, pBodyType, pFixtureDef, shape);
	}

	public static Body createCircleBody(final FixedStepPhysicsWorld pPhysicsWorld, final Entity pEntity,
			final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final float[] box = pEntity.getSceneBox();
		final CircleShape shape = new CircleShape();
		shape.m_radius = (box[2] - box[0]) / 2 / PIXEL_TO_METER_RATIO;
		return createBody(pPhysicsWorld, box, pBodyType, pFixtureDef, shape);
	}

	private static Body createBody(final FixedStepPhysicsWorld pPhysicsWorld, final float[] pBox, final BodyType pBodyType,
			final FixtureDef pFixtureDef, final Shape pShape) {
		final org.jbox2d.dynamics.BodyDef bodyDef = new org.jbox2d.dynamics.BodyDef();
		bodyDef.type = org.jbox2d.dynamics.BodyType.values()[pBodyType.ordinal()];
		// No angle is set, so each body starts unrotated, unlike AndEngine, which takes the body's
		// angle from the entity's rotation.
		bodyDef.position.set((pBox[0] + pBox[2]) / 2 / PIXEL_TO_METER_RATIO, (pBox[1] + pBox[3]) / 2 / PIXEL_TO_METER_RATIO);
		final org.jbox2d.dynamics.FixtureDef fixtureDef = new org.jbox2d.dynamics.FixtureDef();
		fixtureDef.shape = pShape;
		fixtureDef.density = pFixtureDef.density;
		fixtureDef.friction = pFixtureDef.friction;
		fixtureDef.restitution = pFixtureDef.restitution;
		final org.jbox2d.dynamics.Body body = pPhysicsWorld.mWorld.createBody(bodyDef);
		body.createFixture(fixtureDef);
		return new Body(body);
	}
}
