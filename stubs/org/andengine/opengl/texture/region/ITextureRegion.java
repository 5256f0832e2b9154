// Stand-in for AndEngine (GLES2), which no registry serves: a region's size in pixels.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {

	float getWidth();

	float getHeight();
}
