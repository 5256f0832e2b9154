// Stand-in for AndEngine (GLES2), which no registry serves: with no renderer, there are no textures to manage.
package org.andengine.opengl.texture;

public class TextureManager {
}
