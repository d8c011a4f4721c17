/*
 * Shared helpers for the Robolectric tests: made-up NV21 frames, camera and permission setup,
 * binding a service as the system would, reading private fields, delivering frames to an opened
 * camera, and polling until work on real threads has finished. Frames are built by blank() and
 * painted with fill(). face() and otherFace() share the same box and eyes and differ only in their
 * cell pattern. waitFor is the one waiting primitive, and deliver and result build on it.
 */
package com.ixlalor.faceunlock;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.ixlalor.faceunlock.utils.ResultCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Made-up 640x480 NV21 frames which the engine's plain rules accept or refuse, and a wait for work on
 * real threads.
 */
public final class TestFaces
{
	public static final int WIDTH = 640;
	public static final int HEIGHT = 480;
	// Face box inside the enrolment detect area (80,0)-(560,480)
	public static final int LEFT = 195, TOP = 115, RIGHT = 445, BOTTOM = 365;

	// Dark frame without face.
	public static byte[] blank(int luma)
	{
		// NV21 holds a full Y plane followed by interleaved chroma at half height: 640*480 +
		// 640*480/2 = 460800 bytes.
		byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
		java.util.Arrays.fill(frame, 0, WIDTH * HEIGHT, (byte)luma);
		// A chroma value of 128 is neutral, so the frame is plain grey at the given luma.
		java.util.Arrays.fill(frame, WIDTH * HEIGHT, frame.length, (byte)128);
		return frame;
	}

	// Fill an area of the Y plane.
	public static void fill(byte[] frame, int left, int top, int right, int bottom, int luma)
	{
		// right and bottom are exclusive, and each row starts WIDTH bytes after the one above it.
		for(int y = top; y < bottom; ++y)
			java.util.Arrays.fill(frame, y * WIDTH + left, y * WIDTH + right, (byte)luma);
	}

	// Face of 8 x 8 cells in two lumas, as a checkerboard or in rows, with two dark eyes.
	public static byte[] face(boolean rows, int low, int high)
	{
		byte[] frame = blank(20);
		int width = RIGHT - LEFT, height = BOTTOM - TOP;
		for(int i = 0; i < 8; ++i)
		{
			for(int j = 0; j < 8; ++j)
			{
				// With rows false, (i + j) alternates from cell to cell as a checkerboard; with
				// rows true, whole rows share a luma.
				boolean isHigh = (rows ? i : i + j) % 2 == 0;
				// The box is 250 by 250 and cell edges use integer division, so the cell with j =
				// 1 starts at 195 + 250/8 = 226.
				fill(frame, LEFT + j * width / 8, TOP + i * height / 8, LEFT + (j + 1) * width / 8, TOP + (i + 1) * height / 8, isHigh ? high : low);
			}
		}
		// Both eyes are 16 x 16 squares of luma 30 at the same height, inside the upper part of
		// the box.
		fill(frame, 250, 170, 266, 186, 30);
		fill(frame, 374, 170, 390, 186, 30);
		return frame;
	}

	// The enrolled face, and another one.
	public static byte[] face()
	{
		return face(false, 150, 210);
	}
	public static byte[] otherFace()
	{
		return face(true, 150, 210);
	}

	// Give the device a front camera, and the app the camera permission.
	public static void setUpCamera()
	{
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		// Clearing first makes camera 0 the only camera, whatever an earlier test added.
		ShadowCamera.clearCameraInfo();
		ShadowCamera.addCameraInfo(0, info);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
	}

	// Create given service of the app, and let bindService to it get its binder as the system gives it.
	public static <T extends Service> T bindAsSystem(Class<T> serviceClass)
	{
		Intent intent = new Intent().setClassName("com.ixlalor.faceunlock", serviceClass.getName());
		T service = Robolectric.buildService(serviceClass, intent).create().get();
		// After this call, bindService for an intent equal to this one connects to this very
		// instance.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName("com.ixlalor.faceunlock", serviceClass.getName()), service.onBind(intent));
		return service;
	}

	// Read private field of given object.
	public static Object field(Object owner, String name)
	{
		try
		{
			// The loop walks up the hierarchy so that fields declared in superclasses are found
			// too, and the first match from the most derived class wins.
			for(Class<?> type = owner.getClass(); type != null; type = type.getSuperclass())
			{
				for(Field field : type.getDeclaredFields())
				{
					if(field.getName().equals(name))
					{
						field.setAccessible(true);
						return field.get(owner);
					}
				}
			}
			throw new AssertionError("No field " + name);
		}
		catch(ReflectiveOperationException ex)
		{
			throw new AssertionError(ex);
		}
	}

	// Deliver a frame through the camera which the CameraDevice of given owner has opened.
	public static void deliver(Object owner, byte[] frame)
	{
		// The wait is needed because the device and its Camera are created on other threads after
		// start.
		waitFor(() -> field(owner, "m_CameraDevice") != null && field(field(owner, "m_CameraDevice"), "m_Camera") != null);
		Camera camera = (Camera)field(field(owner, "m_CameraDevice"), "m_Camera");
		// Each delivery gets its own copy, so the device may keep the array without the caller's
		// frame being shared.
		shadowOf(camera).invokePreviewCallback(frame.clone());
	}

	// Run main looper until condition holds, while real threads do their work.
	public static void waitFor(BooleanSupplier condition)
	{
		// Rounds are counted since Robolectric fakes the clock
		for(int round = 0; round < 2000; ++round)
		{
			// idle runs only what is due at the current fake time and never advances the clock.
			// 2000 rounds with a 5 ms sleep give the real threads about ten seconds.
			shadowOf(Looper.getMainLooper()).idle();
			if(condition.getAsBoolean())
				return;
			try
			{
				Thread.sleep(5);
			}
			catch(InterruptedException ex)
			{}
		}
		fail("Condition is not met in time");
	}

	// Make an asynchronous call with a callback, and wait for the result given to it.
	@SuppressWarnings("unchecked")
	public static <T> T result(Consumer<ResultCallback<T>> call)
	{
		AtomicReference<Object[]> result = new AtomicReference<>();
		// The value is boxed in an array so that a null result still ends the wait.
		call.accept((token, value) -> result.set(new Object[]{ value }));
		waitFor(() -> result.get() != null);
		return (T)result.get()[0];
	}
}
