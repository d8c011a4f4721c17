/*
 * Exercises the face setting service through its binder interface. The state is 2 with no face,
 * becomes 0 once the settings mark a face as saved, and returns to 2 with the token cleared after
 * removeFace. Two more tests call the service from a worker thread: once while the test thread
 * stays free, and once while it is blocked in join.
 */
package com.ixlalor.faceunlock;

import static com.ixlalor.faceunlock.TestFaces.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.android.internal.policy.IOPFaceSettingService;
import com.ixlalor.faceunlock.utils.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class FaceSettingServiceTest
{
	private IOPFaceSettingService m_Service;

	@Before
	public void setUp()
	{
		Intent intent = new Intent().setClassName("com.ixlalor.faceunlock", "com.ixlalor.faceunlock.FaceSettingService");
		m_Service = IOPFaceSettingService.Stub.asInterface(Robolectric.buildService(FaceSettingService.class, intent).create().get().onBind(intent));
	}

	private static void saveFace()
	{
		// The service reads these two settings as a saved face.
		Settings.set("IsFaceFeatureSaved", true);
		Settings.set("FaceToken", "1");
	}

	@Test
	public void checksAndRemovesFace() throws Exception
	{
		assertEquals(2, m_Service.checkState(0));
		saveFace();
		assertEquals(0, m_Service.checkState(0));
		m_Service.removeFace(0);
		assertEquals(2, m_Service.checkState(0));
		assertNull(Settings.getString("FaceToken"));
	}

	// Call the service from another thread, as the settings app's binder thread does; -100 marks a failed call.
	private Thread callFromOtherThread(List<Integer> states, boolean removeFace)
	{
		Thread thread = new Thread(() ->
		{
			try
			{
				// The list is copy-on-write because this worker adds to it while the test thread
				// later reads it.
				states.add(m_Service.checkState(0));
				if(removeFace)
				{
					m_Service.removeFace(0);
					states.add(m_Service.checkState(0));
				}
			}
			catch(Exception ex)
			{
				states.add(-100);
			}
		});
		thread.start();
		return thread;
	}

	// The work is done on the main thread.
	@Test
	public void answersCallsFromOtherThread() throws Exception
	{
		saveFace();
		List<Integer> states = new CopyOnWriteArrayList<>();
		Thread thread = callFromOtherThread(states, true);
		waitFor(() -> !thread.isAlive());
		// A 0 before removal and a 2 after it show both calls completed in order on the worker.
		assertEquals(List.of(0, 2), states);
		assertFalse(Settings.getBoolean("IsFaceFeatureSaved"));
	}

	// The main thread gives no answer within three seconds: the state is still told.
	@Test
	public void answersWhileMainThreadIsBusy() throws Exception
	{
		saveFace();
		List<Integer> states = new CopyOnWriteArrayList<>();
		// join blocks the main thread, so nothing posted to its Looper can run; the expected
		// single 0 shows checkState still answers.
		callFromOtherThread(states, false).join();
		assertEquals(List.of(0), states);
	}
}
