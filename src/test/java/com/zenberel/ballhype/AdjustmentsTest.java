/*
 * Checks the values Adjustments computes from the sizes passed in. Each result is read from a
 * static field right after its setter call, so every assertion sees only the latest call.
 */
package com.zenberel.ballhype;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdjustmentsTest {

	private final Adjustments adjustments = new Adjustments();

	@Test
	public void adjustYIsFixedAtWidth480AndScaledElsewhere() {
		// Expected values are half the first argument, except when the second argument is 480,
		// which gives -160.
		adjustments.setAdjustY(360, 480);
		assertEquals(-160, Adjustments.adjustY, 0.001f);
		adjustments.setAdjustY(360, 720);
		assertEquals(180, Adjustments.adjustY, 0.001f);
		adjustments.setAdjustY(540, 1080);
		assertEquals(270, Adjustments.adjustY, 0.001f);
	}

	@Test
	public void wallpaperScales() {
		adjustments.setWallpaperWidth(240, 480);
		assertEquals(3.2f, Adjustments.wallpaperScaleWidth, 0.001f);
		adjustments.setWallpaperWidth(240, 720);
		assertEquals(1.5f, Adjustments.wallpaperScaleWidth, 0.001f);
		adjustments.setWallpaperWidth(720, 720);
		// Equal arguments are expected to give positive infinity. A delta of 0 still passes
		// because JUnit first checks the two floats for exact equality.
		assertEquals(Float.POSITIVE_INFINITY, Adjustments.wallpaperScaleWidth, 0f);
		adjustments.setWallpaperHeight(640, 1280);
		assertEquals(1.7f, Adjustments.wallpaperScaleHeight, 0.001f);
	}

	@Test
	public void ballSizesSwapWidthAndHeight() {
		adjustments.setBallAdjustments(854, 100, 200, 2);
		assertEquals(300, Adjustments.ballScaleWidth, 0.001f);
		assertEquals(140, Adjustments.ballScaleHeight, 0.001f);
		assertEquals(1, Adjustments.ballScaleDensity, 0.001f);
	}

	@Test
	public void eyeShiftsExceptAtWidth480() {
		adjustments.setEye(480, 100, 200);
		assertEquals(100, Adjustments.eyeX, 0.001f);
		assertEquals(200, Adjustments.eyeY, 0.001f);
		// In both cases eyeXPos is expected to be 10 more than eyeX. Only at width 480 do eyeX and
		// eyeY keep the values passed in.
		assertEquals(110, Adjustments.eyeXPos, 0.001f);
		adjustments.setEye(720, 100, 200);
		assertEquals(110, Adjustments.eyeX, 0.001f);
		assertEquals(260, Adjustments.eyeY, 0.001f);
		assertEquals(120, Adjustments.eyeXPos, 0.001f);
	}
}
