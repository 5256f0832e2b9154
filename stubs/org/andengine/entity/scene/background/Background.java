// Stand-in for AndEngine (GLES2), which no registry serves: with no renderer, a background draws nothing.
package org.andengine.entity.scene.background;

public class Background {

	public Background(final float pRed, final float pGreen, final float pBlue) {
	}
}
