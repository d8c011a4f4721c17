package com.ixlalor.faceunlock;

import static com.ixlalor.faceunlock.TestFaces.deliver;
import static com.ixlalor.faceunlock.TestFaces.face;
import static com.ixlalor.faceunlock.TestFaces.field;
import static com.ixlalor.faceunlock.TestFaces.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixlalor.faceunlock.database.FaceDatabase;
import com.ixlalor.faceunlock.utils.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FaceUnlockActivityTest
{
	@Before
	public void setUp()
	{
		TestFaces.setUpCamera();
	}

	// Start activity in given mode and press Next.
	private static FaceUnlockActivity startExtraction(int startMode)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceUnlockActivity.class).putExtra("FaceUnlockActivity.StartMode", startMode);
		FaceUnlockActivity activity = Robolectric.buildActivity(FaceUnlockActivity.class, intent).setup().get();
		activity.findViewById(R.id.next_button).performClick();
		waitFor(() -> extraction(activity) != null && "READY".equals(String.valueOf(field(extraction(activity), "m_State"))));
		return activity;
	}

	private static Object extraction(FaceUnlockActivity activity)
	{
		return activity.getFragmentManager().findFragmentByTag(FaceExtractionFragment.TAG);
	}

	// Deliver a frame a second after the last one, and wait until the engine has handled it.
	private static void extract(FaceUnlockActivity activity, byte[] frame)
	{
		Object fragment = extraction(activity);
		int count = (int)field(fragment, "m_RegisterFrameCount");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		deliver(fragment, frame);
		waitFor(() -> (int)field(fragment, "m_RegisterFrameCount") > count);
	}

	private static String text(Activity activity, int id)
	{
		return ((TextView)activity.findViewById(id)).getText().toString();
	}

	private static boolean isShown(Activity activity, int id)
	{
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void enrolsFaceAndConfirms()
	{
		FaceUnlockActivity activity = startExtraction(0);
		for(int i = 0; i < 3; ++i)
			extract(activity, face());
		waitFor(() -> activity.findViewById(R.id.finish_fragment_title_text) != null);
		assertEquals(activity.getString(R.string.face_setting_title_done), text(activity, R.id.finish_fragment_title_text));
		assertEquals(activity.getString(R.string.face_setting_detection_success), text(activity, R.id.finish_fragment_description_text));
		assertTrue(Settings.getBoolean("IsFaceFeatureSaved"));
		assertNotNull(Settings.getString("FaceToken"));
		assertNotNull(FaceDatabase.loadFaceFrameSync(0));
		assertTrue(FaceDatabase.hasFaceFeature(0));
		assertFalse(isShown(activity, R.id.add_fingerprint_button));

		activity.findViewById(R.id.confirm_button).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
	}
}
