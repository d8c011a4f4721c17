/*
 * Wraps a native library that opens a service connection plus two storage areas, one for face
 * features and one for image frames, and exposes checked calls on them. open() returns a
 * BinderInfo holding the three native handles, and every other public call except endFaceCompare
 * takes that object back. Each public method first checks that the BinderInfo is not null and that
 * the handles it needs are nonzero. When a check fails, it logs and returns false (0.0 for
 * compareFeature); otherwise it calls the matching native method. close() releases the handles in
 * reverse order of opening.
 */
package com.ixlalor.facedetectca;

import android.util.Log;

public class FaceDetectCA
{
	/**
	 * Immutable holder for the three native handles returned by open(). A zero handle means that
	 * part is not open, and the public methods test for zero before each native call.
	 */
	public static final class BinderInfo
	{
		/**
		 * Native service handle
		**/
		public final long nativeService;

		/**
		 * Feature storage handle
		**/
		public final long featureHandle;

		/**
		 * Image frame storage handle
		**/
		public final long frameHandle;

		public BinderInfo(long serviceHandle, long featureHandle, long frameHandle)
		{
			this.nativeService = serviceHandle;
			this.featureHandle = featureHandle;
			this.frameHandle = frameHandle;
		}
	}

	private static final int FACE_TAC_OK = 0;
	private static final int FACE_TAC_ERROR_GENERAL = 1;
	/**
	 * TA-Core Not Found
	 */
	private static final int FACE_TAC_ERROR_APP_NOT_FOUND = 8;

	private static boolean m_IsFaceTacOpened = false;
	private static final String TAG = "FaceDetectCA";

	static
	{
		// Loads the native library when the class is first initialized, before any native method
		// can run. If the library is missing, class initialization fails.
		System.loadLibrary("FaceDetectStCA");
	}

	private static native long bindNativeService();

	private static native boolean unbindNativeService(long serviceHandle);

	private static native boolean isServiceConnectedNative(long serviceHandle);

	private static native long openFeatureTZNative(long serviceHandle);

	private static native boolean closeFeatureTZNative(long serviceHandle, long featureHandle);

	private static native boolean saveFeatureAndFrameNative(long serviceHandle, long featureHandle, long frameHandle, int index, byte[] data, byte[] frameData, int detectedFaceX, int detectedFaceY);

	private static native double compareFeatureNative(long serviceHandle, long featureHandle, byte[] data, int length);
	
	private static native boolean removeFaceFrameNative(long serviceHandle, long frameHandle);

	private static native long openFaceFrameTZNative(long serviceHandle);

	private static native boolean closeFaceFrameTZNative(long serviceHandle, long frameHandle);

	private static native boolean getFrameNative(long serviceHandle, long frameHandle, int index, byte[] data, int detectedFaceX, int detectedFaceY);

	private static native boolean beginFaceCompareNative(long serviceHandle, long featureHandle);
	private static native boolean endFaceCompareNative();

	private static native boolean removeFeatureNative(long serviceHandle, long featureHandle);

	/**
	 * Check is face detect center service connected
	**/
	public static boolean isServiceConnected(BinderInfo bi)
	{
		if(bi == null)
		{
			Log.w(TAG, "isServiceConnected() - Empty binder info");
			return false;
		}

		if(bi.nativeService == 0)
		{
			Log.w(TAG, "isServiceConnected() - Empty native service"); 
			return false;
		}

		return isServiceConnectedNative(bi.nativeService);
	}

	/**
	 * Binds the service, then opens feature storage, then frame storage. Returns null as soon as
	 * any step yields a zero handle, after undoing the steps before it.
	 */
	public static BinderInfo open()
	{
		long serviceHandle = bindNativeService();
		if(serviceHandle == 0)
		{
			Log.w(TAG, "open() - Fail to bind native service");
			return null;
		}

		long featureHandle = openFeatureTZNative(serviceHandle);
		if(featureHandle == 0)
		{
			Log.w(TAG, "open() - Fail to open feature tz");
			unbindNativeService(serviceHandle);
			return null;
		}

		long frameHandle = openFaceFrameTZNative(serviceHandle);
		if(frameHandle == 0)
		{
			Log.w(TAG, "open() - Fail to open face frame tz");
			// Frame storage failed, so the feature storage opened just before is closed first,
			// then the service is unbound. Nothing is left open when open() returns null.
			closeFeatureTZNative(serviceHandle, featureHandle);
			unbindNativeService(serviceHandle);
			return null;
		}

		return new BinderInfo(serviceHandle, featureHandle, frameHandle);
	}

	/**
	 * Requires all three handles to be nonzero; otherwise it releases nothing and returns false.
	 * It releases frame storage, then feature storage, then the service, the reverse of open().
	 * The native results are ignored, so true only means the handles were valid.
	 */
	public static boolean close(BinderInfo bi)
	{
		if(bi == null)
		{
			Log.w(TAG, "close() - Empty binder info");
			return false;
		}

		if(bi.nativeService == 0)
		{
			Log.w(TAG, "close() - Invalid native service");
			return false;
		}

		if(bi.featureHandle == 0)
		{
			Log.w(TAG, "close() - Invalid handle");
			return false;
		}

		if(bi.frameHandle == 0)
		{
			Log.w(TAG, "close() - Invalid frame handle");
			return false;
		}

		closeFaceFrameTZNative(bi.nativeService, bi.frameHandle);
		closeFeatureTZNative(bi.nativeService, bi.featureHandle);
		unbindNativeService(bi.nativeService);
		return true;
	}

	/**
	 * Passes the feature bytes and frame bytes, with the index and the detected face position, to
	 * the native store. Returns false without a native call when either array is null or empty, or
	 * when the service or feature handle is zero.
	 */
	public static boolean saveFeatureAndFrame(BinderInfo bi, int index, byte[] data, byte[] frameData, int detectedFaceX, int detectedFaceY)
	{
		if(bi == null)
		{
			Log.w(TAG, "saveFeatureAndFrame() - Empty binder info");
			return false;
		}

		if(bi.nativeService == 0)
		{
			Log.w(TAG, "saveFeatureAndFrame() - Empty native service");
			return false;
		}

		if(bi.featureHandle == 0)
		{
			Log.w(TAG, "saveFeatureAndFrame() - Invalid handle");
			return false;
		}

		if(data == null || data.length == 0)
		{
			Log.w(TAG, "saveFeatureAndFrame() - Empty feature data");
			return false;
		}

		if(frameData == null || frameData.length == 0)
		{
			Log.w(TAG, "saveFeatureAndFrame() - Empty image frame");
			return false;
		}

		return saveFeatureAndFrameNative(bi.nativeService, bi.featureHandle, bi.frameHandle, index, data, frameData, detectedFaceX, detectedFaceY);
	}

	/**
	 * Removes features first and stops on failure, so frames are removed only after feature
	 * removal succeeds. True means both native removals reported success.
	 */
	public static boolean removeFeatureAndFrame(BinderInfo bi)
	{
		if(bi == null)
		{
			Log.w(TAG, "removeFeatureAndFrame() - Empty binder info");
			return false;
		}

		if(bi.nativeService == 0)
		{
			Log.w(TAG, "removeFeatureAndFrame() - Empty native service");
			return false;
		}

		if(bi.featureHandle == 0)
		{
			Log.w(TAG, "removeFeatureAndFrame() - Invalid handle");
			return false;
		}

		if(bi.frameHandle == 0)
		{
			Log.w(TAG, "removeFeatureAndFrame() - Invalid frame handle");
			return false;
		}

		if(!removeFeatureNative(bi.nativeService, bi.featureHandle))
		{
			return false;
		}

		if(!removeFaceFrameNative(bi.nativeService, bi.frameHandle))
		{
			return false;
		}

		return true;
	}

	/**
	 * Returns the native score. The 0.0 returned for a null BinderInfo or a zero handle is the
	 * same value a native call could return.
	 */
	public static double compareFeature(BinderInfo bi, byte[] data)
	{
		if(bi == null)
		{
			Log.w(TAG, "compareFeature() - Empty binder info");
			return 0.0;
		}

		if(bi.nativeService == 0)
		{
			Log.w(TAG, "compareFeature() - Invalid native service");
			return 0.0;
		}

		if(bi.featureHandle == 0)
		{
			Log.w(TAG, "compareFeature() - Invalid handle");
			return 0.0;
		}

		// The whole array is compared, with its length passed alongside the bytes.
		return compareFeatureNative(bi.nativeService, bi.featureHandle, data, data.length);
	}
	
	/**
	 * Checks only the service and feature handles before starting the comparison natively. The
	 * matching endFaceCompare call takes no handles and does no checks.
	 */
	public static boolean beginFaceCompare(BinderInfo bi)
	{
		if(bi == null)
		{
			Log.w(TAG, "beginFaceCompare() - Empty binder info");
			return false;
		}

		if(bi.nativeService == 0)
		{
			Log.w(TAG, "beginFaceCompare() - Invalid native service");
			return false;
		}

		if(bi.featureHandle == 0)
		{
			Log.w(TAG, "beginFaceCompare() - Invalid handle");
			return false;
		}

		return beginFaceCompareNative(bi.nativeService, bi.featureHandle);
	}
	
	public static boolean endFaceCompare()
	{
		return endFaceCompareNative();
	}

	/**
	 * Passes frameData to the native side with the index and the face position. Only the service
	 * and frame handles are checked, and the return value reports the native call's result.
	 */
	public static boolean getFrame(BinderInfo bi, int index, byte[] frameData, int detectedFaceX, int detectedFaceY)
	{
		if(bi == null)
		{
			Log.w(TAG, "getFrame() - Empty binder info");
			return false;
		}

		if(bi.nativeService == 0)
		{
			Log.w(TAG, "getFrame() - Invalid native service");
			return false;
		}

		if(bi.frameHandle == 0)
		{
			Log.w(TAG, "getFrame() - Invalid frame handle");
			return false;
		}

		return getFrameNative(bi.nativeService, bi.frameHandle, index, frameData, detectedFaceX, detectedFaceY);
	}
}
