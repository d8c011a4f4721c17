/*
 * Covers the Utils helpers: nearest-sample NV21 scaling with its size checks, and bitmap decoding
 * to a bounded size, including the refused and missing-file cases. It also covers the sample-size
 * and fitted-size arithmetic, the choice of a matching content size, cursor getters that fall back
 * to defaults, and system property reads.
 */
package com.ixlalor.faceunlock.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest
{
	@Test
	public void scalesNV21ToNearestSample()
	{
		// 4x2 Y plane, then one V,U pair for each 2x2 block
		byte[] source = { 0, 1, 2, 3, 4, 5, 6, 7, 10, 11, 12, 13 };
		byte[] down = new byte[6];
		assertTrue(Utils.scaleNV21Image(source, 4, 2, down, 2, 2));
		// Target sample (x, y) takes source (2x, 2y), so row 0 gives 0 and 2 and row 1 gives 4 and
		// 6. The single chroma pair is the first block's 10, 11.
		assertArrayEquals(new byte[]{ 0, 2, 4, 6, 10, 11 }, down);
		byte[] up = new byte[24];
		// Scaling up to 4x4, each Y sample fills a 2x2 block and all four chroma pairs repeat 10,
		// 11; 16 Y bytes plus 8 chroma bytes make 24.
		assertTrue(Utils.scaleNV21Image(down, 2, 2, up, 4, 4));
		assertArrayEquals(new byte[]{ 0, 0, 2, 2, 0, 0, 2, 2, 4, 4, 6, 6, 4, 4, 6, 6, 10, 11, 10, 11, 10, 11, 10, 11 }, up);

		// Odd sizes, short destination
		assertFalse(Utils.scaleNV21Image(source, 4, 2, new byte[6], 3, 2));
		assertFalse(Utils.scaleNV21Image(source, 3, 2, new byte[6], 2, 2));
		// 5 bytes is one short of 2 * 2 * 1.5 = 6.
		assertFalse(Utils.scaleNV21Image(source, 4, 2, new byte[5], 2, 2));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void decodesImageFileToSmallerSize() throws Exception
	{
		// A 400x200 all-blue image is written as PNG and decoded to fit 100x100. The 2:1 shape is
		// kept, giving 100x50, and the centre pixel stays blue.
		Bitmap image = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.BLUE);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.png");
		try(FileOutputStream stream = new FileOutputStream(file))
		{
			image.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
		Bitmap bitmap = Utils.decodeBitmap(file.getPath(), 100, 100, Bitmap.Config.ARGB_8888, null);
		assertEquals(100, bitmap.getWidth());
		assertEquals(50, bitmap.getHeight());
		assertEquals(Color.BLUE, bitmap.getPixel(50, 25));
		// A SimpleRef holding true makes the decode return null, and so does a missing file.
		assertNull(Utils.decodeBitmap(file.getPath(), 100, 100, Bitmap.Config.ARGB_8888, new SimpleRef<>(true)));
		assertNull(Utils.decodeBitmap(file.getPath() + ".none", 100, 100, Bitmap.Config.ARGB_8888, null));
	}

	@Test
	public void computesSizes()
	{
		// Both sides shrink by 4 here. The default call answers 2 and the call with true answers
		// 4, while a source smaller than the target answers 1.
		assertEquals(2, Utils.calculateSampleSize(4000, 3000, 1000, 750));
		assertEquals(4, Utils.calculateSampleSize(4000, 3000, 1000, 750, true));
		assertEquals(1, Utils.calculateSampleSize(100, 100, 200, 200));
		// 4000x3000 fitted into 1000x1000 keeps 4:3, so the width limits it to 1000x750.
		assertEquals(new Size(1000, 750), Utils.getRatioStretchedSize(4000, 3000, 1000, 1000, true));
		// With true, a smaller source is not enlarged. With false, 100x50 is stretched to 400x200,
		// and a zero width gives 0x0.
		assertEquals(new Size(100, 50), Utils.getRatioStretchedSize(100, 50, 400, 400, true));
		assertEquals(new Size(400, 200), Utils.getRatioStretchedSize(100, 50, 400, 400, false));
		assertEquals(new Size(0, 0), Utils.getRatioStretchedSize(0, 50, 400, 400, false));
		// The exact 1280x720 entry is picked among the other sizes. A list holding only 960x540
		// and 1280x960, or no list at all, gives null.
		assertEquals(new Size(1280, 720), Utils.selectProperContentSize(1280, 720,
				Arrays.asList(new Size(1920, 1080), new Size(800, 600), new Size(1280, 720), new Size(960, 540))));
		assertNull(Utils.selectProperContentSize(1280, 720, Arrays.asList(new Size(960, 540), new Size(1280, 960))));
		assertNull(Utils.selectProperContentSize(1280, 720, null));
	}

	@Test
	public void readsCursorColumns()
	{
		// One column per getter type, with a second row of nulls.
		MatrixCursor cursor = new MatrixCursor(new String[]{ "i", "l", "d", "s", "b" });
		cursor.addRow(new Object[]{ 7, 8L, 1.5, "x", new byte[]{ 1 } });
		cursor.addRow(new Object[]{ null, null, null, null, null });
		cursor.moveToFirst();
		assertEquals(7, Utils.getInt(cursor, "i", -1));
		assertEquals(8L, Utils.getLong(cursor, "l", -1));
		assertEquals(1.5, Utils.getDouble(cursor, "d", -1), 0);
		assertEquals("x", Utils.getString(cursor, "s"));
		assertArrayEquals(new byte[]{ 1 }, Utils.getBlob(cursor, "b"));
		// A missing column gives the default, or null for strings.
		assertEquals(-1, Utils.getInt(cursor, "none", -1));
		assertNull(Utils.getString(cursor, "none"));
		cursor.moveToNext();
		// A null cell also gives the default rather than 0, and so does a null cursor.
		assertEquals(-1, Utils.getInt(cursor, "i", -1));
		assertEquals(-1L, Utils.getLong(cursor, "l", -1));
		assertEquals(-1, Utils.getDouble(cursor, "d", -1), 0);
		assertNull(Utils.getString(cursor, "s"));
		assertNull(Utils.getBlob(cursor, "b"));
		assertEquals(-1, Utils.getInt(null, "i", -1));
		cursor.close();
	}

	@Test
	public void readsSystemProperty()
	{
		// Robolectric's shadow sets the property that Utils.getSystemProperty then reads.
		ShadowSystemProperties.override("persist.sys.faceunlock.test", "on");
		assertEquals("on", Utils.getSystemProperty("persist.sys.faceunlock.test"));
		assertEquals("", Utils.getSystemProperty("persist.sys.faceunlock.unset"));
	}
}
