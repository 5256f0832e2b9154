// Stand-in for AndEngine (GLES2), which no registry serves.
package org.andengine.util;

public enum HorizontalAlign {
	CENTER
}
