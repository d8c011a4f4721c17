/*
 * Exercises FaceUnlockService through the IOPFacelockService binder interface, as a lock screen
 * would: prepare, register a callback, start, feed frames, stop and release. The callback records
 * each call as a string such as "compared 0" or "end -1", so the tests compare the sequence held
 * in m_Calls. Frames go in through the camera the service has opened, a second of fake time apart,
 * and the tests also read the service's private m_State, m_CameraDevice and m_FaceEngine. The
 * cases cover a match, time-outs with a wrong face, no face or no frames, camera and permission
 * errors, a failed engine prepare and re-preparing after face data changes.
 */
package com.ixlalor.faceunlock;

import static com.ixlalor.faceunlock.TestFaces.deliver;
import static com.ixlalor.faceunlock.TestFaces.face;
import static com.ixlalor.faceunlock.TestFaces.field;
import static com.ixlalor.faceunlock.TestFaces.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.android.internal.policy.IOPFacelockCallback;
import com.android.internal.policy.IOPFacelockService;
import com.ixlalor.faceunlock.camera.CameraDevice;
import com.ixlalor.faceunlock.engine.FaceEngine;
import com.ixlalor.faceunlock.utils.OperationResult;
import com.ixlalor.faceunlock.utils.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class FaceUnlockServiceTest
{
	private ServiceController<FaceUnlockService> m_Controller;
	private FaceUnlockService m_Owner;
	private IOPFacelockService m_Service;
	/**
	 * This is a thread-safe list, since callbacks and the test's reads may run on different
	 * threads.
	 */
	private final List<String> m_Calls = new CopyOnWriteArrayList<>();
	private final IOPFacelockCallback m_Callback = new IOPFacelockCallback.Stub()
	{
		@Override
		public void onBeginRecognize(int faceEngineType)
		{
			m_Calls.add("begin");
		}

		@Override
		public void onCompared(int faceEngineType, int userId, int result, int spentTimeMillis, int extra)
		{
			m_Calls.add("compared " + result);
		}

		@Override
		public void onEndRecognize(int faceEngineType, int userId, int reason)
		{
			m_Calls.add("end " + reason);
		}
	};

	@Before
	public void setUp()
	{
		TestFaces.setUpCamera();
		Intent intent = new Intent().setClassName("com.ixlalor.faceunlock", "com.ixlalor.faceunlock.FaceUnlockService");
		m_Controller = Robolectric.buildService(FaceUnlockService.class, intent).create();
		m_Owner = m_Controller.get();
		// asInterface wraps the binder from onBind, so the tests call the service through the same
		// interface a client uses.
		m_Service = IOPFacelockService.Stub.asInterface(m_Owner.onBind(intent));
	}

	@After
	public void tearDown() throws Exception
	{
		// Release is sent and the main looper drained before destroy, so queued release work runs
		// first.
		m_Service.release();
		shadowOf(Looper.getMainLooper()).idle();
		m_Controller.destroy();
	}

	private void waitForState(String state)
	{
		waitFor(() -> state.equals(String.valueOf(field(m_Owner, "m_State"))));
	}

	// Prepare, register callback and start, as the lock screen does.
	private void start() throws Exception
	{
		m_Service.prepare();
		// The callback is registered after READY and before start, so it receives begin.
		waitForState("READY");
		m_Service.registerCallback(m_Callback);
		m_Service.startFaceUnlock(0);
		waitFor(() -> m_Calls.contains("begin"));
	}

	// Deliver a frame a second after the last one, and wait for its comparison.
	private void compare(byte[] frame)
	{
		int count = m_Calls.size();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		deliver(m_Owner, frame);
		// Any new call ends the wait, so a frame that produced no call fails by time-out.
		waitFor(() -> m_Calls.size() > count);
	}

	@Test
	public void unlocksEnrolledFaceAndStops() throws Exception
	{
		FaceUnlockActivityTest.enrol(0);
		start();
		compare(face());
		// One matching frame gives compared 0 and then end 0, with nothing in between.
		assertEquals(List.of("begin", "compared 0", "end 0"), m_Calls);

		m_Service.stopFaceUnlock(0);
		m_Service.unregisterCallback(m_Callback);
		// Ten seconds of fake time after stop and unregister add no calls, which shows that no
		// time-out stays armed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(3, m_Calls.size());
		m_Service.release();
		waitForState("RELEASED");
	}

	@Test
	public void endsAfterFiveSecondsWithoutMatchOrFace() throws Exception
	{
		FaceUnlockActivityTest.enrol(0);
		start();
		// Five wrong faces one second apart leave the session running. The sixth, six seconds
		// after begin, ends it with end -1.
		for(int i = 0; i < 5; ++i)
			compare(TestFaces.otherFace());
		assertFalse(m_Calls.toString(), m_Calls.contains("end 0") || m_Calls.contains("end -1"));
		compare(TestFaces.otherFace());
		assertTrue(m_Calls.toString(), m_Calls.contains("end -1"));

		m_Calls.clear();
		// Stop and then start begins a fresh session. The list was cleared first, so the indexes
		// below count from its begin.
		m_Service.stopFaceUnlock(0);
		m_Service.startFaceUnlock(0);
		waitFor(() -> m_Calls.contains("begin"));
		for(int i = 0; i < 5; ++i)
			compare(TestFaces.blank(20));
		// Index 1 is the first comparison after begin. A blank frame reports 2 and, like the wrong
		// face, ends the session only on the sixth frame, with end 2.
		assertEquals("compared 2", m_Calls.get(1));
		assertFalse(m_Calls.toString(), m_Calls.contains("end 2"));
		compare(TestFaces.blank(20));
		assertEquals("end 2", m_Calls.get(m_Calls.size() - 1));
	}

	@Test
	public void endsWhenNoFrameComesForFiveSeconds() throws Exception
	{
		// Writing the flag and token directly lets the service start without enrolment, since no
		// frame is compared here.
		Settings.set("IsFaceFeatureSaved", true);
		Settings.set("FaceToken", "1");
		start();
		// At 4.9 s after begin nothing more has come. At 5.1 s the session ends with end -1,
		// though no frame was ever delivered.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertEquals(List.of("begin"), m_Calls);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(List.of("begin", "end -1"), m_Calls);
	}

	@Test
	public void reportsCameraError() throws Exception
	{
		ShadowCamera.clearCameraInfo();
		Settings.set("IsFaceFeatureSaved", true);
		Settings.set("FaceToken", "1");
		m_Service.prepare();
		m_Service.registerCallback(m_Callback);
		waitForState("READY");
		m_Service.startFaceUnlock(0);
		waitFor(() -> m_Calls.size() >= 2);
		// With no camera, start leads to two end 3 calls, and both are awaited before the check.
		assertEquals(List.of("end 3", "end 3"), m_Calls);
	}

	// An engine that fails to prepare leaves no camera open, and the next prepare opens it again.
	@Test
	public void releasesCameraWhenEngineFailsToPrepare() throws Exception
	{
		Settings.set("IsFaceFeatureSaved", true);
		Settings.set("FaceToken", "1");
		// After the engine work queued so far, a file where the engine copies its models
		TestFaces.<OperationResult>result(cb -> FaceEngine.createDefaultFaceEngine().prepare(null, m_Owner, new FaceEngine.PrepareInfo(640, 480, 90, 1f, 1f, true, false, true, true), cb));
		// The model folder in the cache is emptied and replaced by a plain file of the same name,
		// so the next prepare cannot use it.
		File models = new File(m_Owner.getCacheDir(), "model");
		for(File file : models.listFiles())
			assertTrue(file.delete());
		assertTrue(models.delete() && models.createNewFile());
		m_Service.prepare();
		// The service keeps its CameraDevice but releases it, and stays in NEW.
		waitFor(() -> field(m_Owner, "m_CameraDevice") != null && ((CameraDevice)field(m_Owner, "m_CameraDevice")).isRelease());
		assertEquals("NEW", String.valueOf(field(m_Owner, "m_State")));

		// Removing the file lets the next prepare succeed and keep the camera open.
		assertTrue(models.delete());
		m_Service.prepare();
		waitForState("READY");
		assertFalse(((CameraDevice)field(m_Owner, "m_CameraDevice")).isRelease());
	}

	@Test
	public void asksForCameraPermission() throws Exception
	{
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
		m_Service.registerCallback(m_Callback);
		m_Service.prepare();
		// Without the permission, prepare reports end 4 at once; there is no wait before this
		// check.
		assertEquals(List.of("end 4"), m_Calls);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(FaceUnlockActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("FaceUnlockActivity.StartMode", -1));
		// Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, and
		// StartMode 2 opens the permission request mode.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void preparesEngineAgainWhenFaceDataChanges() throws Exception
	{
		FaceUnlockActivityTest.enrol(0);
		m_Service.prepare();
		waitForState("READY");
		Object engine = field(m_Owner, "m_FaceEngine");
		m_Service.notify(FaceUnlockService.NOTIFY_INVALIDATE_FACE_DATA);
		// The service swaps in a new FaceEngine object, so the wait checks both the new identity
		// and its readiness.
		waitFor(() -> field(m_Owner, "m_FaceEngine") != engine && ((FaceEngine)field(m_Owner, "m_FaceEngine")).isReady());

		m_Service.registerCallback(m_Callback);
		m_Service.startFaceUnlock(0);
		waitFor(() -> m_Calls.contains("begin"));
		compare(face());
		// The rebuilt engine still matches the enrolled face.
		assertTrue(m_Calls.toString(), m_Calls.contains("end 0"));
	}
}
