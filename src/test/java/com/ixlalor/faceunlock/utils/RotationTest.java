/*
 * Checks that Rotation.fromOrientation splits orientation degrees into four 90-degree sectors
 * centred on 0, 90, 180 and 270, and that toDegrees gives each rotation's angle.
 */
package com.ixlalor.faceunlock.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RotationTest
{
	@Test
	public void mapsOrientationRangesAndDegrees()
	{
		// Each pair tests a boundary from both sides: 44 and 45, 134 and 135, 224 and 225, 314 and
		// 315. -1 and 360 also fall in the PORTRAIT sector that wraps round 0.
		int[] orientations = { -1, 44, 45, 134, 135, 224, 225, 314, 315, 360 };
		Rotation[] rotations = { Rotation.PORTRAIT, Rotation.PORTRAIT, Rotation.INVERSE_LANDSCAPE, Rotation.INVERSE_LANDSCAPE,
				Rotation.INVERSE_PORTRAIT, Rotation.INVERSE_PORTRAIT, Rotation.LANDSCAPE, Rotation.LANDSCAPE, Rotation.PORTRAIT, Rotation.PORTRAIT };
		for(int i = 0; i < orientations.length; ++i)
			assertEquals("orientation " + orientations[i], rotations[i], Rotation.fromOrientation(orientations[i]));
		assertEquals(0, Rotation.PORTRAIT.toDegrees());
		assertEquals(90, Rotation.INVERSE_LANDSCAPE.toDegrees());
		assertEquals(180, Rotation.INVERSE_PORTRAIT.toDegrees());
		assertEquals(270, Rotation.LANDSCAPE.toDegrees());
	}
}
