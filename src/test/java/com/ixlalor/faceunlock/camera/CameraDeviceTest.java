/*
 * Runs CameraDevice against Robolectric's shadow camera: starting a preview, receiving a frame
 * with its format, handing the frame buffer out and back, stopping and starting again, releasing,
 * and reporting a missing front camera. Results come back through callbacks from the device's own
 * thread, so each step waits with TestFaces.waitFor.
 */
package com.ixlalor.faceunlock.camera;

import static com.ixlalor.faceunlock.TestFaces.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Size;

import com.ixlalor.faceunlock.TestFaces;
import com.ixlalor.faceunlock.utils.OperationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class CameraDeviceTest
{
	// Add one camera facing given direction
	private static void setUpCamera(int facing)
	{
		final Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		// Clearing first leaves camera 0 as the only camera.
		ShadowCamera.clearCameraInfo();
		ShadowCamera.addCameraInfo(0, info);
	}

	@Test
	public void frameIsReceivedDequeuedAndGivenBack()
	{
		// Start preview
		setUpCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
		final List<OperationResult> results = new ArrayList<>();
		final List<Integer> formats = new ArrayList<>();
		final CameraDevice device = new CameraDevice(null);
		final CameraDevice.StartParams params = new CameraDevice.StartParams();
		// A 4 x 2 preview in NV21 needs 4*2 + 4*2/2 = 12 bytes, the size of the frame below.
		params.previewSize = new Size(4, 2);
		params.cameraFrameCallback = (size, format) -> formats.add(format);
		device.start(params, (token, result) -> results.add(result));
		waitFor(() -> results.size() == 1);
		assertTrue(device.isReady());

		// Deliver a frame through the opened camera
		final Camera camera = (Camera)TestFaces.field(device, "m_Camera");
		final byte[] frame = new byte[12];
		shadowOf(camera).invokePreviewCallback(frame);
		waitFor(() -> !formats.isEmpty());
		assertEquals(ImageFormat.NV21, (int)formats.get(0));
		// The delivered array itself is handed out once. The second dequeue finds nothing waiting
		// and gives null.
		assertSame(frame, device.dequeueCameraFrameBuffer());
		assertNull(device.dequeueCameraFrameBuffer());
		// Enqueuing returns the array to the camera as a callback buffer.
		device.enqueueCameraFrameBuffer(frame);
		waitFor(() -> shadowOf(camera).getAddedCallbackBuffers().contains(frame));

		// Start after stop, then release
		device.stop((token, result) -> results.add(result));
		device.start(params, (token, result) -> results.add(result));
		waitFor(() -> results.size() == 3);
		// The first start, the stop and the second start each report SUCCESS.
		assertEquals(Arrays.asList(OperationResult.SUCCESS, OperationResult.SUCCESS, OperationResult.SUCCESS), results);
		assertTrue(device.isReady());
		device.releaseSync();
		assertTrue(device.isRelease());
		// releaseSync returns only after the camera has been released.
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void missingFrontCameraReportsError()
	{
		setUpCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
		final List<Integer> errors = new ArrayList<>();
		final CameraDevice.OpenParams params = new CameraDevice.OpenParams();
		// Only a back camera exists, so the error code arrives through the OpenParams callback.
		params.cameraErrorCallback = errors::add;
		final CameraDevice device = new CameraDevice(params);
		// Constructing the device with OpenParams is enough to get the error; start is never
		// called.
		waitFor(() -> !errors.isEmpty());
		device.releaseSync();
	}
}
