/*
 * Takes the intent the launcher starts and brings FaceUnlockActivity up from it, then renders the
 * activity's decor view into a bitmap and writes it as a PNG. Native graphics mode makes drawing
 * produce real pixels.
 */
package com.ixlalor.faceunlock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host: the launcher activity with the setting service bound as the system binds
 * it, then the enrolment it opens, and saves a screenshot of that screen to target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest
{
	@Test
	public void startsLauncherIntoEnrolment() throws Exception
	{
		TestFaces.bindAsSystem(FaceSettingService.class);
		TestFaces.setUpCamera();
		TestSettingActivity launcher = Robolectric.buildActivity(TestSettingActivity.class).setup().get();
		FaceUnlockActivity activity = Robolectric.buildActivity(FaceUnlockActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().visible().get();
		// Runs everything posted to the main Looper during start-up, so views shown by posted work
		// are in place before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.findViewById(R.id.next_button).isShown());

		// screenshot
		View root = activity.getWindow().getDecorView();
		// The decor view has a size only once the activity is visible; a zero width or height
		// would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screenshots/start.png");
		file.getParentFile().mkdirs();
		try(FileOutputStream stream = new FileOutputStream(file))
		{
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
	}
}
