/*
 * Checks the test-recognize screen of FaceUnlockActivity after a real enrolment. It covers
 * recognition from the screen's own camera, unlocking through FaceUnlockService bound as the
 * system would bind it, and comparing raw frames saved in a folder. setUp opens the activity with
 * the TEST_RECOGNIZE fragment type and waits for the screen's surface holder view. Each test then
 * works through the screen's buttons and reads its status texts.
 */
package com.ixlalor.faceunlock;

import static com.ixlalor.faceunlock.TestFaces.deliver;
import static com.ixlalor.faceunlock.TestFaces.face;
import static com.ixlalor.faceunlock.TestFaces.otherFace;
import static com.ixlalor.faceunlock.TestFaces.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlalor.faceunlock.camera.CameraDevice;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class TestRecognizeFragmentTest
{
	@Rule
	public TemporaryFolder m_Folder = new TemporaryFolder();
	private FaceUnlockActivity m_Activity;

	// Enrol the face, then open the test screen the way its start intent asks.
	@Before
	public void setUp()
	{
		TestFaces.setUpCamera();
		FaceUnlockActivityTest.enrol(0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceUnlockActivity.class).putExtra("FaceUnlockActivity.FragmentType", "TEST_RECOGNIZE");
		m_Activity = Robolectric.buildActivity(FaceUnlockActivity.class, intent).setup().get();
		waitFor(() -> m_Activity.findViewById(R.id.test_recognize_surface_holder) != null);
	}

	private String text(int id)
	{
		return ((TextView)m_Activity.findViewById(id)).getText().toString();
	}

	@Test
	public void comparesCameraFramesWithEnrolledFace()
	{
		Object fragment = m_Activity.getFragmentManager().findFragmentByTag(TestRecognizeFragment.TAG);
		// a second click releases the camera of the first
		CameraDevice[] cameras = new CameraDevice[2];
		for(int i = 0; i < 2; ++i)
		{
			m_Activity.findViewById(R.id.test_recognize_surface_holder).performClick();
			// In the first round cameras[0] is still null, so any ready device passes. In the
			// second round the device must also differ from the first one.
			waitFor(() -> TestFaces.field(fragment, "m_CameraDevice") != cameras[0] && ((CameraDevice)TestFaces.field(fragment, "m_CameraDevice")).isReady());
			cameras[i] = (CameraDevice)TestFaces.field(fragment, "m_CameraDevice");
		}
		// The first device is expected to end up released once the second is ready.
		waitFor(cameras[0]::isRelease);
		deliver(fragment, face());
		// The face matches the enrolled one, so the status text turns to Success.
		waitFor(() -> text(R.id.test_recognize_surface_holder_text).startsWith("Success"));
	}

	@Test
	public void unlocksThroughBoundService()
	{
		// The service is set up before the click, so the screen's bind reaches this instance.
		FaceUnlockService service = TestFaces.bindAsSystem(FaceUnlockService.class);

		// the first click binds and prepares the service, the next one starts recognizing
		m_Activity.findViewById(R.id.test_recognize_remote_service).performClick();
		waitFor(() -> "READY".equals(String.valueOf(TestFaces.field(service, "m_State"))));
		m_Activity.findViewById(R.id.test_recognize_remote_service).performClick();
		waitFor(() -> text(R.id.test_recognize_remote_service_text).equals("Recognize start"));
		// The frame goes to the camera the service opened, not to the fragment's camera.
		deliver(service, face());
		waitFor(() -> text(R.id.test_recognize_remote_service_text).startsWith("Recognize result : Unlock successfully"));
	}

	@Test
	public void comparesFramesOfFolder() throws Exception
	{
		for(byte[] frame : new byte[][]{ face(), otherFace() })
		{
			// Each frame is written as raw NV21 bytes, one file per frame, and width and height
			// are entered separately because the files carry neither.
			try(FileOutputStream stream = new FileOutputStream(m_Folder.newFile()))
			{
				stream.write(frame);
			}
		}
		((EditText)m_Activity.findViewById(R.id.test_photos_folder_edit)).setText(m_Folder.getRoot().getAbsolutePath());
		((EditText)m_Activity.findViewById(R.id.test_photos_width_edit)).setText("640");
		((EditText)m_Activity.findViewById(R.id.test_photos_height_edit)).setText("480");

		// bad entries, then a good one; each run gives the button back
		View button = m_Activity.findViewById(R.id.test_photos_in_folder);
		for(String angle : new String[]{ "", "45" })
		{
			((EditText)m_Activity.findViewById(R.id.test_photos_angle_edit)).setText(angle);
			button.performClick();
			// Both an empty angle and 45 are refused with a toast.
			assertEquals("Input error", ShadowToast.getTextOfLatestToast());
		}
		((EditText)m_Activity.findViewById(R.id.test_photos_angle_edit)).setText("90");
		button.performClick();
		// Of the two files only face() matches the enrolled face, which gives 1 of 2.
		waitFor(() -> text(R.id.test_photos_text).startsWith("Matched count : 1, total : 2"));
		assertTrue(button.isEnabled());

		// a folder that is not there ends the test at once
		((EditText)m_Activity.findViewById(R.id.test_photos_folder_edit)).setText(m_Folder.getRoot().getAbsolutePath() + "/none");
		button.performClick();
		waitFor(() -> text(R.id.test_photos_text).startsWith("Directory is not exist"));
		assertTrue(button.isEnabled());
	}
}
