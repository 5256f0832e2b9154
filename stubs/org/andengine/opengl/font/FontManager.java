// Stand-in for AndEngine (GLES2), which no registry serves: with no renderer, there are no font textures to manage.
package org.andengine.opengl.font;

public class FontManager {
}
