// Stand-in for AndEngine (GLES2), which no registry serves: with no renderer, the alignment decides nothing.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
