/*
 * Runs every call on the front camera on a dedicated HandlerThread, while results, errors and
 * frame notices are posted back to the creating thread's Looper. The constructor starts that
 * thread and opens the camera on it; start then configures an NV21 preview fed by a small pool of
 * reused buffers, and stop and release undo it. Frames pass through one slot guarded by a lock:
 * the camera thread puts the newest frame there, and the consumer dequeues it and must enqueue it
 * back. The ready flag gates every posted notice, so none fire after stop.
 */
package com.ixlalor.faceunlock.camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.SurfaceHolder;

import com.ixlalor.faceunlock.utils.OperationResult;
import com.ixlalor.faceunlock.utils.ResultCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Front camera driven through the legacy {@link Camera} API on a camera thread of its own.
 * All callbacks run on the Looper of the thread which created the instance.
 */
@SuppressWarnings("deprecation")
public class CameraDevice
{
	private static final String TAG = CameraDevice.class.getSimpleName();

	// Private constants
	private static final int PREVIEW_BUFFER_COUNT = 3;

	/**
	 * Callback to receive camera errors.
	 */
	public interface CameraErrorCallback
	{
		/**
		 * Called when camera can't be opened or reports an error.
		 * @param error Error code, one of Camera.CAMERA_ERROR_*.
		 */
		void onCameraError(int error);
	}

	/**
	 * Callback to receive preview frames.
	 */
	public interface CameraFrameCallback
	{
		/**
		 * Called when a preview frame is ready to be dequeued.
		 * @param previewSize Preview frame size.
		 * @param format Image format of frame, always {@link ImageFormat#NV21}.
		 */
		void onFrameReceived(Size previewSize, int format);
	}

	/**
	 * Callback to receive face key points reported by camera.
	 */
	public interface FaceKeyPointsCallback
	{
		/**
		 * Called when face key points updated.
		 * @param faceKeyPoints Key points of first face as x,y pairs, or Null if there is no face.
		 */
		void onFaceKeyPointsUpdated(float[] faceKeyPoints);
	}

	/**
	 * Parameters to open camera.
	 */
	public static class OpenParams
	{
		/** Callback to receive camera errors. */
		public CameraErrorCallback cameraErrorCallback;
	}

	/**
	 * Parameters to start preview.
	 */
	public static class StartParams
	{
		/** Preview size. */
		public Size previewSize;
		/** Display rotation in degrees. */
		public int displayRotationDegrees;
		/** Surface to show preview, or Null to preview off-screen. */
		public SurfaceHolder surfaceHolder;
		/** Callback to receive preview frames. */
		public CameraFrameCallback cameraFrameCallback;
		/** Callback to receive face key points. */
		public FaceKeyPointsCallback faceKeyPointsCallback;
	}

	// Private fields
	private Camera m_Camera;
	private final CameraErrorCallback m_CameraErrorCallback;
	private final Handler m_CameraHandler;
	/**
	 * Sensor mounting angle taken from CameraInfo at open and used to compute the display
	 * orientation in startCamera.
	 */
	private int m_CameraOrientation;
	private final HandlerThread m_CameraThread;
	private final Object m_FrameLock = new Object();
	private final Handler m_Handler;
	/**
	 * Both flags are written on the camera thread and read from other threads, which is why they
	 * are volatile.
	 */
	private volatile boolean m_IsReady;
	private volatile boolean m_IsReleased;
	/**
	 * The single handoff slot, read and written only under m_FrameLock, because the camera thread
	 * fills it and the consumer takes from it.
	 */
	private byte[] m_LatestFrame;
	private SurfaceTexture m_SurfaceTexture;

	/**
	 * Initialize new CameraDevice instance and open front camera.
	 * @param params Open parameters, or Null.
	 */
	public CameraDevice(OpenParams params)
	{
		final Looper looper = Looper.myLooper();
		// A thread without a Looper, such as a plain worker, gets its callbacks on the main Looper
		// instead.
		m_Handler = new Handler(looper != null ? looper : Looper.getMainLooper());
		m_CameraErrorCallback = (params != null ? params.cameraErrorCallback : null);
		m_CameraThread = new HandlerThread(TAG);
		m_CameraThread.start();
		m_CameraHandler = new Handler(m_CameraThread.getLooper());
		// Opening is posted rather than done inline, so the legacy Camera delivers its callbacks
		// on the camera thread's Looper; a failure reaches the caller only through the error
		// callback.
		m_CameraHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				openCamera();
			}
		});
	}

	/**
	 * Hand the latest preview frame to caller. Give it back by {@link #enqueueCameraFrameBuffer(byte[])}.
	 * @return Latest frame, or Null if there is none.
	 */
	public byte[] dequeueCameraFrameBuffer()
	{
		synchronized(m_FrameLock)
		{
			final byte[] frame = m_LatestFrame;
			// Clearing the slot transfers ownership: the caller now holds the buffer, and
			// onPreviewFrame will not hand it back to the camera.
			m_LatestFrame = null;
			return frame;
		}
	}

	/**
	 * Give a frame buffer back to camera.
	 * @param buffer Buffer got from {@link #dequeueCameraFrameBuffer()}.
	 */
	public void enqueueCameraFrameBuffer(final byte[] buffer)
	{
		if(buffer == null)
			return;
		// The buffer is re-added on the camera thread; once preview has stopped or the camera is
		// gone, it is simply dropped.
		m_CameraHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if(m_Camera != null && m_IsReady)
					m_Camera.addCallbackBuffer(buffer);
			}
		});
	}

	/**
	 * Check whether preview is running or not.
	 */
	public boolean isReady()
	{
		return m_IsReady;
	}

	/**
	 * Check whether camera has been released or not.
	 */
	public boolean isRelease()
	{
		return m_IsReleased;
	}

	/**
	 * Release camera asynchronously.
	 * @param callback Callback to receive result, or Null.
	 */
	public void release(final ResultCallback<OperationResult> callback)
	{
		runOnCameraThread(new Runnable()
		{
			@Override
			public void run()
			{
				releaseCamera();
				postResult(callback, OperationResult.SUCCESS);
			}
		}, callback);
		// quitSafely lets the already queued release run before the thread ends, and any post
		// after that fails, which runOnCameraThread turns into a FAIL result.
		m_CameraThread.quitSafely();
	}

	/**
	 * Release camera and wait until released.
	 */
	public void releaseSync()
	{
		release(null);
		try
		{
			// Returns once the camera thread has run the queued release and ended; an interrupt
			// ends the wait early and the flag is restored.
			m_CameraThread.join();
		}
		catch(InterruptedException ex)
		{
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Start preview.
	 * @param params Start parameters.
	 * @param callback Callback to receive result, or Null.
	 */
	public void start(StartParams params, final ResultCallback<OperationResult> callback)
	{
		// Copy parameters since caller may reuse them
		final StartParams startParams = new StartParams();
		startParams.previewSize = params.previewSize;
		startParams.displayRotationDegrees = params.displayRotationDegrees;
		startParams.surfaceHolder = params.surfaceHolder;
		startParams.cameraFrameCallback = params.cameraFrameCallback;
		startParams.faceKeyPointsCallback = params.faceKeyPointsCallback;
		runOnCameraThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Queued behind earlier calls, so a start issued right after construction waits
				// until the open has finished.
				postResult(callback, startCamera(startParams) ? OperationResult.SUCCESS : OperationResult.FAIL);
			}
		}, callback);
	}

	/**
	 * Stop preview.
	 * @param callback Callback to receive result, or Null.
	 */
	public void stop(final ResultCallback<OperationResult> callback)
	{
		runOnCameraThread(new Runnable()
		{
			@Override
			public void run()
			{
				postResult(callback, stopCamera() ? OperationResult.SUCCESS : OperationResult.FAIL);
			}
		}, callback);
	}

	// Called on camera thread when face detection data received
	private void onFaceDetectionData(byte[] buffer, final FaceKeyPointsCallback callback)
	{
		final FaceDetectionData data;
		try
		{
			// Malformed metadata is logged and skipped instead of escaping into the camera
			// callback.
			data = FaceDetectionData.parseFaceDetectionData(buffer);
		}
		catch(RuntimeException ex)
		{
			Log.w(TAG, "onFaceDetectionData() - Invalid face detection data", ex);
			return;
		}
		// Only the first face's key points are passed on; no data, no face list or an empty list
		// is reported as null, meaning no face.
		final float[] keyPoints = (data != null && data.faces != null && data.faces.length > 0 ? data.faces[0].faceKeyPoints : null);
		m_Handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// Checked on the receiving thread because stop may run between posting and
				// delivery.
				if(m_IsReady)
					callback.onFaceKeyPointsUpdated(keyPoints);
			}
		});
	}

	// Called when preview frame received
	private void onPreviewFrame(byte[] frame, final StartParams params)
	{
		// Keep as latest frame and give the undequeued one back
		final byte[] previousFrame;
		synchronized(m_FrameLock)
		{
			previousFrame = m_LatestFrame;
			m_LatestFrame = frame;
		}
		// A frame that was never dequeued is recycled, so a slow consumer just misses frames and
		// the camera keeps buffers to fill; a null previous frame is ignored by
		// enqueueCameraFrameBuffer.
		enqueueCameraFrameBuffer(previousFrame);

		// Notify
		if(params.cameraFrameCallback == null)
			return;
		m_Handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				if(m_IsReady)
					params.cameraFrameCallback.onFrameReceived(params.previewSize, ImageFormat.NV21);
			}
		});
	}

	// Open front camera on camera thread
	private void openCamera()
	{
		try
		{
			// Find front camera
			final Camera.CameraInfo info = new Camera.CameraInfo();
			int cameraId = -1;
			// The loop stops at the first front-facing camera, so info still holds that camera's
			// data, which supplies the orientation below.
			for(int i = 0, count = Camera.getNumberOfCameras(); i < count && cameraId < 0; ++i)
			{
				Camera.getCameraInfo(i, info);
				if(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
					cameraId = i;
			}
			if(cameraId < 0)
			{
				Log.e(TAG, "openCamera() - No front camera");
				postCameraError(Camera.CAMERA_ERROR_UNKNOWN);
				return;
			}

			// Open
			Log.v(TAG, "openCamera() - Camera " + cameraId);
			m_Camera = Camera.open(cameraId);
			m_CameraOrientation = info.orientation;
			m_Camera.setErrorCallback(new Camera.ErrorCallback()
			{
				@Override
				public void onError(int error, Camera camera)
				{
					Log.e(TAG, "onError() - Camera error : " + error);
					postCameraError(error);
				}
			});
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "openCamera() - Fail to open camera", ex);
			// Reset so that later start calls see no camera and return false.
			m_Camera = null;
			postCameraError(Camera.CAMERA_ERROR_UNKNOWN);
		}
	}

	// Post camera error to creating thread
	private void postCameraError(final int error)
	{
		if(m_CameraErrorCallback == null)
			return;
		m_Handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				m_CameraErrorCallback.onCameraError(error);
			}
		});
	}

	// Post operation result to creating thread
	private void postResult(final ResultCallback<OperationResult> callback, final OperationResult result)
	{
		if(callback == null)
			return;
		m_Handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// The first argument of onResult is always null here; only the result value
				// carries information.
				callback.onResult(null, result);
			}
		});
	}

	// Release camera on camera thread
	private void releaseCamera()
	{
		// Stopping first clears the ready flag and the frame slot before the camera and the
		// off-screen texture are freed; m_IsReleased is set last, even if no camera was ever
		// opened.
		stopCamera();
		if(m_Camera != null)
		{
			m_Camera.release();
			m_Camera = null;
		}
		if(m_SurfaceTexture != null)
		{
			m_SurfaceTexture.release();
			m_SurfaceTexture = null;
		}
		m_IsReleased = true;
	}

	// Run on camera thread, or report failure if camera thread has gone
	private void runOnCameraThread(Runnable runnable, ResultCallback<OperationResult> callback)
	{
		// Handler.post returns false once the camera Looper is quitting, so calls made after
		// release report FAIL to their callback instead of being lost.
		if(!m_CameraHandler.post(runnable))
		{
			Log.w(TAG, "runOnCameraThread() - Camera has been released");
			postResult(callback, OperationResult.FAIL);
		}
	}

	// Receive face detection data where the platform reports it (CAF's Camera.setMetadataCb)
	private void setMetadataCallback(final FaceKeyPointsCallback callback)
	{
		try
		{
			// The callback interface and its setter are resolved by name at run time; where either
			// is absent, the lookup throws, the catch logs it, and key points are never delivered.
			final Class<?> callbackClass = Class.forName("android.hardware.Camera$CameraMetaDataCallback");
			final Method setMethod = Camera.class.getMethod("setMetadataCb", callbackClass);
			final Object proxy = Proxy.newProxyInstance(callbackClass.getClassLoader(), new Class<?>[]{ callbackClass }, new InvocationHandler()
			{
				@Override
				public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
				{
					// Object methods such as toString or hashCode are answered by the handler
					// itself, so the proxy behaves like an ordinary object.
					if(method.getDeclaringClass() == Object.class)
						return method.invoke(this, args);
					// Only the first argument is used, and only when it is a byte array.
					if(args != null && args.length > 0 && args[0] instanceof byte[])
						onFaceDetectionData((byte[])args[0], callback);
					return null;
				}
			});
			setMethod.invoke(m_Camera, proxy);
		}
		catch(Exception ex)
		{
			Log.v(TAG, "setMetadataCallback() - No face detection data on this platform");
		}
	}

	// Start preview on camera thread
	private boolean startCamera(final StartParams params)
	{
		if(m_Camera == null)
		{
			Log.e(TAG, "startCamera() - Camera is not opened");
			return false;
		}
		// A second start while the preview is running returns true without applying the new size,
		// surface or callbacks.
		if(m_IsReady)
			return true;
		try
		{
			// NV21 preview at requested size
			final int width = params.previewSize.getWidth();
			final int height = params.previewSize.getHeight();
			final Camera.Parameters parameters = m_Camera.getParameters();
			parameters.setPreviewFormat(ImageFormat.NV21);
			parameters.setPreviewSize(width, height);
			m_Camera.setParameters(parameters);

			// Display orientation of front camera, compensate the mirror
			final int degrees = (m_CameraOrientation + params.displayRotationDegrees) % 360;
			// Example: a sensor mounted at 270 degrees with display rotation 0 gives degrees 270
			// and display orientation 90; with rotation 90, the sum wraps to 0 and so does the
			// result.
			m_Camera.setDisplayOrientation((360 - degrees) % 360);

			// Preview target
			if(params.surfaceHolder != null)
				m_Camera.setPreviewDisplay(params.surfaceHolder);
			else
			{
				// A preview needs a target, so without a surface an off-screen SurfaceTexture is
				// created once and reused across starts until release frees it.
				if(m_SurfaceTexture == null)
					m_SurfaceTexture = new SurfaceTexture(0);
				m_Camera.setPreviewTexture(m_SurfaceTexture);
			}

			// Preview buffers
			m_Camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback()
			{
				@Override
				public void onPreviewFrame(byte[] data, Camera camera)
				{
					CameraDevice.this.onPreviewFrame(data, params);
				}
			});
			// NV21 uses 12 bits per pixel, so each buffer is width*height*3/2 bytes, for example
			// 460800 bytes at 640x480; every start allocates fresh buffers.
			for(int i = 0; i < PREVIEW_BUFFER_COUNT; ++i)
				m_Camera.addCallbackBuffer(new byte[width * height * 3 / 2]);

			// Face key points
			if(params.faceKeyPointsCallback != null)
				setMetadataCallback(params.faceKeyPointsCallback);

			// Start preview
			m_Camera.startPreview();
			// Set only after startPreview succeeds, so a throw anywhere above leaves the device
			// not ready and returns false.
			m_IsReady = true;
			Log.v(TAG, "startCamera() - Preview started, size : " + width + "x" + height);
			return true;
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "startCamera() - Fail to start preview", ex);
			return false;
		}
	}

	// Stop preview on camera thread
	private boolean stopCamera()
	{
		// Cleared first, so frame and key point notices still waiting in the creating thread's
		// queue are skipped.
		m_IsReady = false;
		synchronized(m_FrameLock)
		{
			// A frame left in the slot is dropped rather than given back to the camera.
			m_LatestFrame = null;
		}
		// With no camera there is nothing to stop, which counts as success.
		if(m_Camera == null)
			return true;
		try
		{
			m_Camera.stopPreview();
			m_Camera.setPreviewCallbackWithBuffer(null);
			return true;
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "stopCamera() - Fail to stop preview", ex);
			return false;
		}
	}
}
