/*
 * Tests the com.sensetime.faceapi classes on drawn bitmaps with Robolectric's native graphics.
 * FaceDetect must find one bright box on a dark background at its exact bounds. FaceVerify must
 * give a feature that scores 1 against itself and must refuse a too-small output buffer. The
 * brightness, licence and orientation helpers are then checked on simple input.
 */
package com.sensetime.faceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ixlalor.faceunlock.TestFaces;
import com.sensetime.faceapi.model.CvPixelFormat;
import com.sensetime.faceapi.model.FaceInfo;
import com.sensetime.faceapi.model.FaceOrientation;
import com.sensetime.faceapi.utils.AccelerometerSensor;
import com.sensetime.faceapi.utils.BrightnessUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkTest
{
	@Test
	public void detectsAndVerifiesFaceInBitmap()
	{
		// Bright face with a dark eye on a dark background
		Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.rgb(20, 20, 20));
		Paint paint = new Paint();
		paint.setColor(Color.rgb(200, 200, 200));
		// The face is a 120x120 box of grey 200, and detection must report exactly this rect.
		canvas.drawRect(100, 60, 220, 180, paint);
		paint.setColor(Color.rgb(30, 30, 30));
		canvas.drawRect(130, 90, 145, 105, paint);
		FaceInfo[] faces = new FaceDetect().detect(bitmap);
		assertEquals(1, faces.length);
		assertEquals(new Rect(100, 60, 220, 180), faces[0].faceRect);

		FaceVerify verify = new FaceVerify(null);
		byte[] feature = verify.getFeature(bitmap, faces[0]);
		assertEquals(1f, verify.compareFeature(feature, feature), 1e-6f);
		// A 10-byte output buffer makes getFeature throw.
		assertThrows(RuntimeException.class, () -> verify.getFeature(bitmap, faces[0], new byte[10]));
	}

	@Test
	public void helpersCheckTheirInput()
	{
		byte[] frame = TestFaces.blank(102);
		// blank(102) gives luma 102 everywhere, and 102 / 255 = 0.4.
		assertEquals(0.4f, BrightnessUtil.averageBrightness(frame, CvPixelFormat.NV21, 640, 480, 10, 10, 20, 20), 1e-6f);
		// A region starting at x 700, beyond the 640-pixel width, and a region of zero width both
		// give 0.
		assertEquals(0f, BrightnessUtil.averageBrightness(frame, CvPixelFormat.NV21, 640, 480, 700, 10, 20, 20), 0f);
		assertEquals(0f, BrightnessUtil.averageBrightness(frame, CvPixelFormat.NV21, 640, 480, 10, 10, 0, 20), 0f);

		// A licence string and a one-byte licence are both refused with a negative code.
		assertTrue(LicenseHelper.initLicense("licence") < 0);
		assertTrue(LicenseHelper.initLicense(new byte[]{ 1 }) < 0);

		// Directions 0 to 3 map to UP, LEFT, DOWN and RIGHT, and -1 maps to RIGHT like 3.
		FaceOrientation[] orientations = { FaceOrientation.RIGHT, FaceOrientation.UP, FaceOrientation.LEFT, FaceOrientation.DOWN, FaceOrientation.RIGHT };
		for(int dir = -1; dir <= 3; ++dir)
			assertEquals(orientations[dir + 1], AccelerometerSensor.getFaceOrientation(dir));
	}
}
