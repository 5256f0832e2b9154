// Stand-in for AndEngine (GLES2), which no registry serves.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
