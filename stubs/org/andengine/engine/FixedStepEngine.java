// Stand-in for AndEngine (GLES2), which no registry serves: an Engine that updates in fixed steps.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {

	private final float mStepSeconds;
	private float mSecondsElapsedAccumulator;

	public FixedStepEngine(final EngineOptions pEngineOptions, final int pStepsPerSecond) {
		super(pEngineOptions);
		this.mStepSeconds = 1f / pStepsPerSecond;
	}

	@Override
	protected void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedAccumulator += pSecondsElapsed;
		while (this.mSecondsElapsedAccumulator >= this.mStepSeconds) {
			this.mSecondsElapsedAccumulator -= this.mStepSeconds;
			super.onUpdate(this.mStepSeconds);
		}
	}
}
