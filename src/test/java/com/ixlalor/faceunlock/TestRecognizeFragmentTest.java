package com.ixlalor.faceunlock;

import static com.ixlalor.faceunlock.TestFaces.deliver;
import static com.ixlalor.faceunlock.TestFaces.face;
import static com.ixlalor.faceunlock.TestFaces.otherFace;
import static com.ixlalor.faceunlock.TestFaces.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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
		m_Activity.findViewById(R.id.test_recognize_surface_holder).performClick();
		Object fragment = m_Activity.getFragmentManager().findFragmentByTag(TestRecognizeFragment.TAG);
		waitFor(() -> TestFaces.field(fragment, "m_CameraDevice") != null && ((com.ixlalor.faceunlock.camera.CameraDevice)TestFaces.field(fragment, "m_CameraDevice")).isReady());
		deliver(fragment, face());
		waitFor(() -> text(R.id.test_recognize_surface_holder_text).startsWith("Success"));
	}

	@Test
	public void unlocksThroughBoundService()
	{
		FaceUnlockService service = TestFaces.bindAsSystem(FaceUnlockService.class);

		// the first click binds and prepares the service, the next one starts recognizing
		m_Activity.findViewById(R.id.test_recognize_remote_service).performClick();
		waitFor(() -> "READY".equals(String.valueOf(TestFaces.field(service, "m_State"))));
		m_Activity.findViewById(R.id.test_recognize_remote_service).performClick();
		waitFor(() -> text(R.id.test_recognize_remote_service_text).equals("Recognize start"));
		deliver(service, face());
		waitFor(() -> text(R.id.test_recognize_remote_service_text).startsWith("Recognize result : Unlock successfully"));
	}

	@Test
	public void comparesFramesOfFolder() throws Exception
	{
		for(byte[] frame : new byte[][]{ face(), otherFace() })
		{
			try(FileOutputStream stream = new FileOutputStream(m_Folder.newFile()))
			{
				stream.write(frame);
			}
		}
		((EditText)m_Activity.findViewById(R.id.test_photos_folder_edit)).setText(m_Folder.getRoot().getAbsolutePath());
		((EditText)m_Activity.findViewById(R.id.test_photos_width_edit)).setText("640");
		((EditText)m_Activity.findViewById(R.id.test_photos_height_edit)).setText("480");

		// a bad entry, then a good one
		((EditText)m_Activity.findViewById(R.id.test_photos_angle_edit)).setText("45");
		m_Activity.findViewById(R.id.test_photos_in_folder).performClick();
		assertEquals("Input error", ShadowToast.getTextOfLatestToast());
		((EditText)m_Activity.findViewById(R.id.test_photos_angle_edit)).setText("90");
		m_Activity.findViewById(R.id.test_photos_in_folder).performClick();
		waitFor(() -> text(R.id.test_photos_text).startsWith("Matched count : 1, total : 2"));
	}
}
