// Stand-in for AndEngine (GLES2), which no registry serves: with no renderer, a background draws nothing.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {

	public SpriteBackground(final float pRed, final float pGreen, final float pBlue, final Sprite pSprite) {
		super(pRed, pGreen, pBlue);
	}
}
