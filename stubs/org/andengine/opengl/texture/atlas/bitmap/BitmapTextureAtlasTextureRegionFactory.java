// Stand-in for AndEngine (GLES2), which no registry serves: a region sized as the asset image's
// decoded bounds.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Only reads the image's size, ignoring the atlas and position; AndEngine places the image
	 * into the atlas there.
	 */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset " + sAssetBasePath + pAssetPath, e);
		}
		final float width = options.outWidth;
		final float height = options.outHeight;
		return new ITextureRegion() {
			@Override
			public float getWidth() {
				return width;
			}

			@Override
			public float getHeight() {
				return height;
			}
		};
	}
}
