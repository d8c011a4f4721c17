/*
 * Drives FaceUnlockActivity under Robolectric through the enrolment, failure, boot-guide,
 * permission-request and theme paths. It checks the screens shown, the buttons visible, the result
 * codes and what gets stored. Each test starts the activity with a StartMode extra, presses its
 * buttons and feeds made-up camera frames to the extraction fragment with TestFaces. Because the
 * engine works on real threads, tests wait on the fragment's private state and frame counter.
 * enrol is package-visible so the service and test-screen tests can begin from a saved face, and
 * setUp gives every test a front camera and the camera permission.
 */
package com.ixlalor.faceunlock;

import static com.ixlalor.faceunlock.TestFaces.blank;
import static com.ixlalor.faceunlock.TestFaces.deliver;
import static com.ixlalor.faceunlock.TestFaces.face;
import static com.ixlalor.faceunlock.TestFaces.field;
import static com.ixlalor.faceunlock.TestFaces.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixlalor.faceunlock.camera.CameraDevice;
import com.ixlalor.faceunlock.database.FaceDatabase;
import com.ixlalor.faceunlock.engine.FaceEngine;
import com.ixlalor.faceunlock.utils.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class FaceUnlockActivityTest
{
	@Before
	public void setUp()
	{
		// Tests that clear the camera info rely on this being redone before each test.
		TestFaces.setUpCamera();
	}

	// Start activity in given mode and press Next.
	private static FaceUnlockActivity startExtraction(int startMode)
	{
		FaceUnlockActivity activity = start(startMode);
		activity.findViewById(R.id.next_button).performClick();
		// The fragment is looked up on every poll because it is added only after the click is
		// handled, and m_State is compared as a string so the test needs no access to its type.
		waitFor(() -> extraction(activity) != null && "READY".equals(String.valueOf(field(extraction(activity), "m_State"))));
		return activity;
	}

	private static Object extraction(FaceUnlockActivity activity)
	{
		// Returns null until the fragment has been added, which the callers' waits allow for.
		return activity.getFragmentManager().findFragmentByTag(FaceExtractionFragment.TAG);
	}

	// Deliver a frame a second after the last one, and wait until the engine has handled it.
	private static void extract(FaceUnlockActivity activity, byte[] frame)
	{
		Object fragment = extraction(activity);
		// The counter is read before the frame goes in, so the wait below ends only once this
		// frame, not an earlier one, has been registered.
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

	// Start activity with given intent extras.
	private static FaceUnlockActivity start(int startMode)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceUnlockActivity.class).putExtra("FaceUnlockActivity.StartMode", startMode);
		return Robolectric.buildActivity(FaceUnlockActivity.class, intent).setup().get();
	}

	// Enrol the made-up face through the activity, ending on the finish screen.
	static FaceUnlockActivity enrol(int startMode)
	{
		FaceUnlockActivity activity = startExtraction(startMode);
		// All three frames are the same face(), so each one should pass the engine's checks and
		// count toward enrolment.
		for(int i = 0; i < 3; ++i)
			extract(activity, face());
		// The finish title view exists only once the finish fragment is shown, so its presence
		// marks the end of enrolment.
		waitFor(() -> activity.findViewById(R.id.finish_fragment_title_text) != null);
		return activity;
	}

	@Test
	public void enrolsFaceAndConfirms()
	{
		FaceUnlockActivity activity = enrol(0);
		assertEquals(activity.getString(R.string.face_setting_title_done), text(activity, R.id.finish_fragment_title_text));
		assertEquals(activity.getString(R.string.face_setting_detection_success), text(activity, R.id.finish_fragment_description_text));
		// Enrolment is checked in both stores: the flag and token in Settings, and the frame and
		// feature for user 0 in FaceDatabase.
		assertTrue(Settings.getBoolean("IsFaceFeatureSaved"));
		assertNotNull(Settings.getString("FaceToken"));
		assertNotNull(FaceDatabase.loadFaceFrameSync(0));
		assertTrue(FaceDatabase.hasFaceFeature(0));
		// StartMode 0 hides the fingerprint offer, while bootGuideOffersFingerprintOrSkip shows it
		// appearing with StartMode 1.
		assertFalse(isShown(activity, R.id.add_fingerprint_button));

		activity.findViewById(R.id.confirm_button).performClick();
		assertTrue(activity.isFinishing());
		// Confirm ends the activity with RESULT_FIRST_USER, a code distinct from RESULT_OK and
		// RESULT_CANCELED.
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(activity).getResultCode());
	}

	@Test
	public void failsWithoutFaceAndTriesAgain()
	{
		FaceUnlockActivity activity = startExtraction(0);
		// A dark blank frame has no face, so the hint changes to face not found once the looper
		// has run a second further.
		extract(activity, blank(20));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(activity.getString(R.string.face_setting_face_not_found), text(activity, R.id.hint_text_view));

		// no usable face for 20 s
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		// The test expects the first frame after 20 s of fake time without a usable face to end
		// extraction on the fail screen.
		deliver(extraction(activity), blank(20));
		waitFor(() -> activity.findViewById(R.id.finish_fragment_title_text) != null);
		assertEquals(activity.getString(R.string.face_setting_title_fail), text(activity, R.id.finish_fragment_title_text));
		// On a StartMode 0 failure only cancel and try again are offered, and no feature is saved.
		assertTrue(isShown(activity, R.id.cancel_button) && isShown(activity, R.id.try_again_button));
		assertFalse(isShown(activity, R.id.skip_button) || isShown(activity, R.id.confirm_button));
		assertFalse(Settings.getBoolean("IsFaceFeatureSaved"));

		activity.findViewById(R.id.try_again_button).performClick();
		// Try again returns to the instruction screen, which is recognised by its Next button.
		waitFor(() -> activity.findViewById(R.id.next_button) != null);
	}

	@Test
	public void failsOnCameraErrorOrEngineNotReady() throws Exception
	{
		// no front camera
		ShadowCamera.clearCameraInfo();
		// With no camera at all, pressing Next ends on the fail screen instead of starting
		// extraction.
		FaceUnlockActivity activity = start(0);
		activity.findViewById(R.id.next_button).performClick();
		waitFor(() -> activity.findViewById(R.id.finish_fragment_title_text) != null);
		assertEquals(activity.getString(R.string.face_setting_title_fail), text(activity, R.id.finish_fragment_title_text));

		// face engine thread kept busy for more than 5 s
		TestFaces.setUpCamera();
		FaceUnlockActivity activity2 = start(0);
		// m_FaceEngineHandler is static, hence field.get(null). The task posted to it blocks on
		// the latch and so keeps the engine thread busy.
		Field field = FaceEngine.class.getDeclaredField("m_FaceEngineHandler");
		field.setAccessible(true);
		CountDownLatch latch = new CountDownLatch(1);
		((Handler)field.get(null)).post(() -> {
			try
			{
				latch.await();
			}
			catch(InterruptedException ex)
			{}
		});
		activity2.findViewById(R.id.next_button).performClick();
		// Five seconds of fake time pass while the engine thread is blocked, and the activity is
		// expected to give up before the engine can answer.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// The latch is released only after the wait, which frees the shared engine thread and
		// still leaves the fail screen as the outcome.
		latch.countDown();
		waitFor(() -> activity2.findViewById(R.id.finish_fragment_title_text) != null);
		assertEquals(activity2.getString(R.string.face_setting_title_fail), text(activity2, R.id.finish_fragment_title_text));
	}

	@Test
	public void bootGuideOffersFingerprintOrSkip()
	{
		FaceUnlockActivity activity = enrol(1);
		assertTrue(isShown(activity, R.id.add_fingerprint_button));
		activity.findViewById(R.id.add_fingerprint_button).performClick();
		// The fingerprint button ends the activity with result code 100, checked here as a plain
		// number.
		assertEquals(100, shadowOf(activity).getResultCode());

		ShadowCamera.clearCameraInfo();
		FaceUnlockActivity failed = start(1);
		failed.findViewById(R.id.next_button).performClick();
		// Without a camera, StartMode 1 fails too, but its fail screen offers skip in place of
		// cancel, and skipping finishes with RESULT_CANCELED.
		waitFor(() -> failed.findViewById(R.id.skip_button) != null);
		assertTrue(isShown(failed, R.id.skip_button));
		assertFalse(isShown(failed, R.id.cancel_button));
		failed.findViewById(R.id.skip_button).performClick();
		assertTrue(failed.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
	}

	@Test
	public void permissionRequestModeFinishesEitherWay()
	{
		String[] permissions = { Manifest.permission.CAMERA };
		// The permission stays denied for both starts below, so each StartMode 2 activity asks for
		// it as it starts.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
		FaceUnlockActivity granted = start(2);
		assertEquals(Manifest.permission.CAMERA, shadowOf(granted).getLastRequestedPermission().requestedPermissions[0]);
		assertFalse(granted.isFinishing());
		// The result is delivered by hand with request code 1200, and a grant or a denial both
		// finish the activity.
		granted.onRequestPermissionsResult(1200, permissions, new int[]{ PackageManager.PERMISSION_GRANTED });
		assertTrue(granted.isFinishing());

		FaceUnlockActivity denied = start(2);
		denied.onRequestPermissionsResult(1200, permissions, new int[]{ PackageManager.PERMISSION_DENIED });
		assertTrue(denied.isFinishing());
	}

	@Test
	public void cancelOnInstructionEndsActivity()
	{
		FaceUnlockActivity activity = start(0);
		activity.findViewById(R.id.cancel_button).performClick();
		// Cancel on the first screen finishes the activity without Next ever being pressed.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void blackModeSettingPicksThemeAndAccentColor()
	{
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		FaceUnlockActivity activity = start(0);
		// With no oem_black_mode setting stored yet, the default theme and the app's own accent
		// colour resource are used.
		assertEquals(R.style.AppTheme, activity.getThemeResId());
		assertEquals(activity.getColor(R.color.accent_color), activity.getAccentColor());

		// Each start reads the system settings afresh, so the activity is rebuilt after every
		// change. Black mode 1 takes the dark theme and parses its accent colour string.
		android.provider.Settings.System.putInt(resolver, "oem_black_mode", 1);
		android.provider.Settings.System.putString(resolver, "oem_black_mode_accent_color", "#FF00C853");
		activity = start(0);
		assertEquals(R.style.AppThemeDark, activity.getThemeResId());
		assertEquals(Color.parseColor("#FF00C853"), activity.getAccentColor());

		// Mode 0 picks the light theme and reads a different key for its accent colour.
		android.provider.Settings.System.putInt(resolver, "oem_black_mode", 0);
		android.provider.Settings.System.putString(resolver, "oem_white_mode_accent_color", "#FFFF6D00");
		activity = start(0);
		assertEquals(R.style.AppThemeLight, activity.getThemeResId());
		assertEquals(Color.parseColor("#FFFF6D00"), activity.getAccentColor());
	}

	@Test
	public void drawsFaceKeyPointsWhileExtracting()
	{
		FaceUnlockActivity activity = startExtraction(0);
		// 106 points as x,y pairs make 212 floats, here filled with 100 to 311 so that no two
		// points are the same.
		float[] keyPoints = new float[106 * 2];
		for(int i = 0; i < keyPoints.length; ++i)
			keyPoints[i] = 100 + i;
		// The key point callback is taken from the fragment's camera start parameters and called
		// directly, as the engine would call it with detected points.
		CameraDevice.StartParams params = (CameraDevice.StartParams)field(extraction(activity), "m_CameraStartParams");
		params.faceKeyPointsCallback.onFaceKeyPointsUpdated(keyPoints);
		// The view is updated through the main looper, so the looper is run a second on before the
		// view's lists are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		CircleSurfaceView view = activity.findViewById(R.id.surface_view);
		assertFalse(((List<?>)field(view, "m_FaceKeyPoints")).isEmpty());
		assertFalse(((List<?>)field(view, "m_FaceKeyPointEdges")).isEmpty());
	}
}
