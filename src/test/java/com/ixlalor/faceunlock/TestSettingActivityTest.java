/*
 * Checks that opening TestSettingActivity removes the saved face through FaceSettingService and
 * then starts enrolment in FaceUnlockActivity for a result. The setting service is bound as the
 * system would bind it. The saved-face flag and token are written directly so there is something
 * to remove.
 */
package com.ixlalor.faceunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixlalor.faceunlock.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TestSettingActivityTest
{
	@Test
	public void removesFaceAndOpensEnrolmentForResult()
	{
		TestFaces.bindAsSystem(FaceSettingService.class);
		Settings.set("IsFaceFeatureSaved", true);
		Settings.set("FaceToken", "1");

		TestSettingActivity activity = Robolectric.buildActivity(TestSettingActivity.class).setup().get();
		// The removal completes on the main looper, so the looper is drained before the flag is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Settings.getBoolean("IsFaceFeatureSaved"));

		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1000, started.requestCode);
		assertEquals(FaceUnlockActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(0, started.intent.getIntExtra("FaceUnlockActivity.StartMode", -1));
		// A finished enrolment, returned as RESULT_FIRST_USER, leaves the activity open.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_FIRST_USER, null);
		assertFalse(activity.isFinishing());
	}
}
