// Stand-in for AndEngine (GLES2), which no registry serves.
package org.andengine.opengl.texture;

public interface ITexture {

	void load();

	void unload();
}
