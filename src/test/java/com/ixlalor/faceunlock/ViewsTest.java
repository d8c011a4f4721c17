/*
 * Draws the app's two custom views into bitmaps and checks single pixels. For
 * CenterCircleHollowView it checks the offset hollow circle, and for CircleSurfaceView the circle,
 * the background and the key points. Native graphics mode is used so that drawing produces real
 * pixels to read.
 */
package com.ixlalor.faceunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest
{
	// Lay out view at 200x200 and draw it into a bitmap.
	private static Bitmap draw(View view)
	{
		// EXACTLY fixes the size at 200, so the pixel positions below do not depend on layout
		// parameters.
		int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
		view.measure(spec, spec);
		view.layout(0, 0, 200, 200);
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void hollowViewClearsCircleAtOffset()
	{
		CenterCircleHollowView view = new CenterCircleHollowView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
				.addAttribute(R.attr.hollowOffsetX, "40px").addAttribute(R.attr.hollowOffsetY, "10px")
				.addAttribute(R.attr.hollowWidth, "100px").addAttribute(R.attr.hollowHeight, "120px").build());
		view.setBackgroundColor(Color.RED);
		Bitmap bitmap = draw(view);
		// Circle of radius 50 at (140,110)
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(140, 110));
		// (185,110) and (140,155) lie 45 px from the centre, inside the radius, while (85,110)
		// lies 55 px away, outside it.
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(185, 110));
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(140, 155));
		assertEquals(Color.RED, bitmap.getPixel(85, 110));
		assertEquals(Color.RED, bitmap.getPixel(5, 5));
	}

	@Test
	public void surfaceViewDrawsKeyPointsInsideCircle()
	{
		CircleSurfaceView view = new CircleSurfaceView(RuntimeEnvironment.getApplication());
		Bitmap before = draw(view);
		// Hollow circle, with the face background drawn from its middle down
		assertEquals(Color.TRANSPARENT, before.getPixel(100, 20));
		assertNotEquals(Color.TRANSPARENT, before.getPixel(100, 100));
		// The corner outside the circle is fully opaque.
		assertEquals(255, Color.alpha(before.getPixel(2, 2)));
		view.setFaceKeyPoints(Arrays.asList(new PointF(100, 100), new PointF(2, 2)));
		Bitmap after = draw(view);
		// A point at the centre is drawn white. The point at (2,2) lies outside the circle and
		// leaves that pixel as it was.
		assertEquals(Color.WHITE, after.getPixel(100, 100));
		assertEquals(before.getPixel(2, 2), after.getPixel(2, 2));
	}
}
