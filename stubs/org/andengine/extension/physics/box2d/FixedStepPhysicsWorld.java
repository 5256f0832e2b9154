// Stand-in for AndEngine's Box2D extension, which no registry serves: an update handler that steps a jbox2d
// world in fixed steps, then updates its connectors.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;

/**
 * Steps an org.jbox2d World, not the libGDX native Box2D World that AndEngine's physics extension
 * wraps, so every body here is a jbox2d body.
 */
public class FixedStepPhysicsWorld implements IUpdateHandler {

	private static final int VELOCITY_ITERATIONS = 8;
	private static final int POSITION_ITERATIONS = 8;

	final World mWorld;
	private final float mStepSeconds;
	private float mSecondsElapsedAccumulator;
	private final List<PhysicsConnector> mPhysicsConnectors = new CopyOnWriteArrayList<PhysicsConnector>();

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(new Vec2(pGravity.x, pGravity.y));
		this.mWorld.setAllowSleep(pAllowSleep);
		this.mStepSeconds = 1f / pStepsPerSecond;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		while (this.mSecondsElapsedAccumulator >= this.mStepSeconds) {
			this.mSecondsElapsedAccumulator -= this.mStepSeconds;
			this.mWorld.step(this.mStepSeconds, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		}
		for (final PhysicsConnector physicsConnector : this.mPhysicsConnectors) {
			physicsConnector.onUpdate();
		}
	}

	@Override
	public void reset() {
		this.mSecondsElapsedAccumulator = 0;
	}
}
