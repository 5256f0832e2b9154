// Stand-in for AndEngine (GLES2), which no registry serves: with no renderer, the ratio decides nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
