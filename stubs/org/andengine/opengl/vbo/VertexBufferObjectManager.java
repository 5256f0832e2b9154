// Stand-in for AndEngine (GLES2), which no registry serves: with no renderer, there are no vertex buffers to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
