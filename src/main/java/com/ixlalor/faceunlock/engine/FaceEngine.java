package com.ixlalor.faceunlock.engine;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import com.ixlalor.faceunlock.R;
import com.ixlalor.faceunlock.utils.Handle;
import com.ixlalor.faceunlock.utils.OperationResult;
import com.ixlalor.faceunlock.utils.ResultCallback;
import com.ixlalor.faceunlock.utils.ThreadMonitor;
import com.ixlalor.faceunlock.utils.Token;
import com.ixlalor.faceunlock.utils.Utils;

/**
 * Base class of face engines.
 */
public abstract class FaceEngine {

	// Constants
	private static final Class<? extends FaceEngine> DEFAULT_FACE_ENGINE_TYPE = SenseTimeFaceEngine.class;
	protected static final int DEFAULT_FRAME_HEIGHT = 480;
	/**
	 * Close to 4:3; frames within 0.1 of it are accepted and then scaled to 640x480.
	 */
	private static final double DEFAULT_FRAME_SIZE_RATIO = 1.333;
	protected static final int DEFAULT_FRAME_WIDTH = 640;
	public static final int ERROR_CODE_TIMEOUT = -1;
	public static final int EXTRACT_RESULT_FACE_ANGLE_ILLEGAL = 13;
	public static final int EXTRACT_RESULT_FACE_BRIGHTNESS_ILLEGAL = 11;
	public static final int EXTRACT_RESULT_FACE_CLOSE_EYE = 14;
	public static final int EXTRACT_RESULT_FACE_KEEP = 6;
	public static final int EXTRACT_RESULT_FACE_NOT_FOUND = 2;
	public static final int EXTRACT_RESULT_FACE_OFFSET_TOO_MUCH = 5;
	public static final int EXTRACT_RESULT_FACE_OUT_FRAME = 10;
	public static final int EXTRACT_RESULT_FACE_QUALITY_ILLEGAL = 12;
	public static final int EXTRACT_RESULT_FACE_TOO_LARGE = 3;
	public static final int EXTRACT_RESULT_FACE_TOO_SMALL = 4;
	public static final int EXTRACT_RESULT_FAIL = 1;
	public static final int EXTRACT_RESULT_SUCCESS = 0;
	public static final int RESULT_CAMERA_ERROR = 3;
	public static final int RESULT_FAIL = 1;
	public static final int RESULT_NOT_FOUND = 2;
	public static final int RESULT_OK = 0;
	public static final int RESULT_PERMISSION_INSUFFICIENT = 4;

	// Status
	protected static enum StartState {
		STARTING,
		STARTED,
		STOPPING,
		STOPPED
	}

	protected static enum State {
		NEW,
		PREPARING,
		READY,
		RELEASING,
		RELEASED
	}

	/**
	 * Comparison result class.
	 */
	public final class CompareResult {
		/**
		 * Comparison score.
		 */
		public final int score;
		/**
		 * Result code of face engine.
		 */
		public final int resultCode;
		/**
		 * Time spent to compare feature in milliseconds.
		 */
		public long spentTimeMillis;
		/**
		 * Operation result.
		 */
		public final boolean success;

		/**
		 * Initialize new CompareResult instance.
		 */
		public CompareResult(int resultCode, int score, boolean success) {
			// spentTimeMillis starts at 0. extractFeatureAndCompare() sets it after
			// onExtractFeatureAndCompare() returns, which is why it is not final.
			this.resultCode = resultCode;
			this.score = score;
			this.success = success;
		}
	}

	/**
	 * Feature extraction result class.
	 */
	public class ExtractionResult {
		/**
		 * Face color image data, NV21 format.
		 */
		public final byte[] image;
		/**
		 * Face color image width.
		 */
		public final int width;
		/**
		 * Face color image height.
		 */
		public final int height;
		/**
		 * Face feature.
		 */
		public final byte[] feature;
		/**
		 * Result code of face engine.
		 */
		public final int engineResultCode;
		/**
		 * Face feature extraction result code.
		 */
		public final int resultCode;

		/**
		 * Initialize new ExtractionResult instance.
		 */
		public ExtractionResult(byte[] image, int width, int height, byte[] feature,
								int engineResultCode, int resultCode) {
			this.image = image;
			this.width = width;
			this.height = height;
			this.feature = feature;
			this.engineResultCode = engineResultCode;
			this.resultCode = resultCode;
		}
	}

	/**
	 * Prepare information class.
	 */
	public static final class PrepareInfo {
		/**
		 * Specify whether to check occlusion or not.
		 */
		public final boolean checkOcclusion;
		/**
		 * Angle of camera frame.
		 */
		public final int frameAngle;
		/**
		 * Camera frame height.
		 */
		public final int frameHeight;
		/**
		 * Ratio of valid area comparing to width of camera frame.
		 */
		public final float frameValidAreaRatioX;
		/**
		 * Ratio of valid area comparing to height of camera frame.
		 */
		public final float frameValidAreaRatioY;
		/**
		 * Camera frame width.
		 */
		public final int frameWidth;
		/**
		 * Specify whether need to recognize liveness or not.
		 */
		public final boolean isLiveness;
		/**
		 * Specify whether enable strict mode or not.
		 */
		public final boolean isStrictMode;
		/**
		 * Specify whether to use face compare or not.
		 */
		public final boolean useFaceCompare;

		/**
		 * Initialize new PrepareInfo instance.
		 */
		public PrepareInfo(int frameWidth,
						   int frameHeight,
						   int frameAngle,
						   float frameValidAreaRatioX,
						   float frameValidAreaRatioY,
						   boolean isLiveness,
						   boolean isStrictMode,
						   boolean checkOcclusion,
						   boolean useFaceCompare) {
			this.frameWidth = frameWidth;
			this.frameHeight = frameHeight;
			this.frameAngle = frameAngle;
			this.frameValidAreaRatioX = frameValidAreaRatioX;
			this.frameValidAreaRatioY = frameValidAreaRatioY;
			this.isLiveness = isLiveness;
			this.isStrictMode = isStrictMode;
			this.checkOcclusion = checkOcclusion;
			this.useFaceCompare = useFaceCompare;
		}
	}

	// Private static fields
	private static Class<? extends FaceEngine> m_FaceEngineType = DEFAULT_FACE_ENGINE_TYPE;
	/**
	 * Shared by every instance and created lazily by the first prepare(). Work from all engines
	 * therefore runs one item at a time on a single thread, and this class never quits that
	 * thread.
	 */
	private static Handler m_FaceEngineHandler;
	private static HandlerThread m_FaceEngineThread;
	private static boolean m_IsPreInitialized;

	// Private fields
	private Handler m_Handler;
	private boolean m_IsLivenessEnabled;
	private boolean m_IsPendingStart;
	private boolean m_IsPendingStop;
	private boolean m_IsStrictModeEnabled;
	private String m_Tag;
	/**
	 * Volatile because the face engine thread reads it through isRelease() while the callback
	 * thread writes it. Work already queued must see RELEASING so it can skip itself.
	 */
	private volatile State m_State = State.NEW;
	private volatile StartState m_StartState = StartState.STOPPED;
	private byte[] m_TempFrameBuffer;
	private Handle m_ThreadMonitorHandle;

	// Constructor
	public FaceEngine(String tag) {
		m_Tag = tag;
		// Binds to the Looper of the constructing thread, so that thread must have one. Every
		// callback and every state change that follows async work is posted back to it.
		m_Handler = new Handler();
	}

	// Change start state.
	private void changeStartState(StartState state) {
		if (m_StartState != state) {
			Log.v(m_Tag, "changeStartState() - State : " + state);
			m_StartState = state;
		}
	}

	// Change state.
	private void changeState(State state) {
		if (m_State != state) {
			Log.v(m_Tag, "changeState() - State : " + state);
			m_State = state;
		}
	}

	/**
	 * Create FaceEngine of specific subclass.
	 * @return FaceEngine instance.
	 */
	public static FaceEngine createDefaultFaceEngine() {
		if (m_FaceEngineType == SenseTimeFaceEngine.class) {
			return new SenseTimeFaceEngine();
		}
		else if (m_FaceEngineType == EmulatedFaceEngine.class) {
			return new EmulatedFaceEngine();
		}
		// Only the two known subclasses can be created. An unknown type given to
		// setFaceEngineType() fails here, not when it is set.
		throw new RuntimeException("Invalid face engine type : " + m_FaceEngineType);
	}

	/**
	 * Get type of FaceEngine subclass.
	 * @return Subclass type.
	 */
	public static Class<? extends FaceEngine> getFaceEngineType() {
		return m_FaceEngineType;
	}

	/**
	 * <p>Pre-initialize face engine.</p>
	 * <p>
	 * This method is an asynchronous call and will return immediately.
	 * </p>
	 * @param context Context.
	 */
	public static void preInitialize(Context context) {
		if (!m_IsPreInitialized) {
			// Set before the engine is created, so only the first call in the process does any
			// work. The flag is not synchronized.
			m_IsPreInitialized = true;
			// Warm-up parameters: preview size from resources, 90 degree angle, full valid area,
			// liveness, occlusion check and face compare on, strict mode off.
			final PrepareInfo prepareInfo = new PrepareInfo(context.getResources().getDimensionPixelSize(R.dimen.preview_width),
					context.getResources().getDimensionPixelSize(R.dimen.preview_height), 90, 1.0f, 1.0f, true, false, true, true);
			final FaceEngine initFaceEngine = FaceEngine.createDefaultFaceEngine();
			// A throwaway engine: it is released as soon as prepare reports, whatever the result.
			// This first prepare also starts the shared engine thread.
			initFaceEngine.prepare(null, context, prepareInfo, new ResultCallback<OperationResult>() {
				@Override
				public void onResult(Token token, OperationResult result) {
					initFaceEngine.release(token, null);
				}
			});
		}
	}

	// Scale NV21 frame.
	private byte[] scaleNV21Frame(byte[] image, int width, int height) {
		byte[] frame = image;
		if (width != DEFAULT_FRAME_WIDTH
				|| height != DEFAULT_FRAME_HEIGHT) {
			// NV21 is a full-size Y plane plus a half-size interleaved VU plane: 640 * 480 * 3 / 2
			// = 460800 bytes.
			final int requestedLen = DEFAULT_FRAME_WIDTH * DEFAULT_FRAME_HEIGHT * 3 / 2;
			// The buffer is reused across frames and only touched on the face engine thread, so it
			// is reallocated only when its size differs.
			if (m_TempFrameBuffer == null
					|| m_TempFrameBuffer.length != requestedLen) {
				m_TempFrameBuffer = new byte[requestedLen];
			}
			// The data is treated as NV21 whatever format the caller passed. The format value is
			// forwarded unchanged.
			Utils.scaleNV21Image(image,
					width, height,
					m_TempFrameBuffer,
					DEFAULT_FRAME_WIDTH, DEFAULT_FRAME_HEIGHT);
			// The returned array is overwritten by the next scaled frame. When the input is
			// already 640x480, the caller's array is returned as is.
			frame = m_TempFrameBuffer;
		}
		return frame;
	}

	/**
	 * Specify type of FaceEngine to use for all instances.
	 * @param type Type of FaceEngine subclass.
	 */
	public static void setFaceEngineType(Class<? extends FaceEngine> type) {
		// Static: affects every later createDefaultFaceEngine() call, including the one in
		// preInitialize().
		m_FaceEngineType = type;
	}

	/**
	 * <p>Compare two face features.</p>
	 * <p>
	 * This method is an asynchronous call and will return immediately.
	 * </p>
	 * @param token Token to identify the call of method.
	 * @param feature1 First feature in byte array.
	 * @param feature2 Second feature in byte array.
	 * @param callback Callback used to receive operation result and return comparison result.
	 * @return Operation result.
	 */
	public boolean compareFeatures(final Token token, final byte[] feature1, final byte[] feature2,
			final ResultCallback<Double> callback) {
		// With no callback, nothing is queued and no result can be reported.
		if (callback == null) {
			return false;
		}
		else if (!isReady()) {
			// Reported synchronously on the caller's thread before returning false.
			callback.onResult(token, null);
			return false;
		}
		// Start comparison
		m_FaceEngineHandler.post(new Runnable() {
			@Override
			public void run() {
				// Check whether engine is still available or not
				if (isRelease()) {
					return;
				}
				// Compare
				final long startTime = SystemClock.elapsedRealtime();
				Log.d(m_Tag, "compareFeatures() - Start");
				final double similarity = FaceEngine.this.onCompareFeatures(feature1, feature2);
				Log.d(m_Tag, "compareFeatures() - Compare complete, spent "
						+ (SystemClock.elapsedRealtime() - startTime) + " ms, similarity : " + similarity);
				// Callback
				m_Handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onResult(token, similarity);
					}
				});
			}
		});
		return true;
	}

	/**
	 * <p>Delete face feature.</p>
	 * <p>
	 * This method is an asynchronous call and will return immediately.
	 * </p>
	 * @param token Token to identify the call of method.
	 * @param callback Callback used to receive operation result.
	 * @return Operation result.
	 */
	public boolean deleteFeature(final Token token, final ResultCallback<Boolean> callback) {
		if (callback == null) {
			return false;
		}
		else if (!isReady()) {
			callback.onResult(token, false);
			return false;
		}
		// Start deletion
		m_FaceEngineHandler.post(new Runnable() {
			@Override
			public void run() {
				// Check whether engine is still available or not
				if (isRelease()) {
					return;
				}
				// Delete
				final long startTime = SystemClock.elapsedRealtime();
				Log.d(m_Tag, "deleteFeature() - Start");
				final boolean result = FaceEngine.this.onDeleteFeature();
				Log.d(m_Tag, "deleteFeature() - Feature deleted, spent "
						+ (SystemClock.elapsedRealtime() - startTime) + " ms, result : " + result);
				// Callback
				m_Handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onResult(token, result);
					}
				});
			}
		});
		return true;
	}

	/**
	 * <p>Extract face feature from image data.</p>
	 * <p>
	 * This method is an asynchronous call and will return immediately.
	 * </p>
	 * @param token Token to identify the call of method.
	 * @param image Color image data to extract feature from.
	 * @param width Image width.
	 * @param height Image height.
	 * @param format Image format, same as ImageFormat.
	 * @param callback Callback to receive extraction result and operation result.
	 * @return Operation result.
	 */
	public boolean extractFeature(final Token token, final byte[] image,
								  final int width, final int height, final int format,
								  final ResultCallback<ExtractionResult> callback) {
		if (callback == null) {
			return false;
		}
		else if (!isReady()) {
			callback.onResult(token, null);
			return false;
		}
		else if (Math.abs((width * 1.0 / height) - DEFAULT_FRAME_SIZE_RATIO) > 0.1) {
			// Thrown on the caller's thread, after the callback and ready checks, and no callback
			// follows. For example, 1440x1080 gives 1.333 and passes, while 1280x720 gives 1.778
			// and throws. A nonzero width with height 0 gives Infinity and also throws.
			throw new RuntimeException("Only support 4:3 frame");
		}
		// Start extraction
		m_FaceEngineHandler.post(new Runnable() {
			@Override
			public void run() {
				// Check whether engine is still available or not
				if (isRelease()) {
					return;
				}
				// Scale image
				byte[] frame = scaleNV21Frame(image, width, height);
				// onExtractFeature gets its own copy. Anything it keeps from the array is then not
				// overwritten when the next frame is scaled into the shared temporary buffer.
				byte[] backBuffer = new byte[frame.length];
				System.arraycopy(frame, 0, backBuffer, 0, backBuffer.length);
				// Extract
				long startTime = SystemClock.elapsedRealtime();
				Log.d(m_Tag, "extractFeature() - Start");
				final ExtractionResult result = FaceEngine.this.onExtractFeature(backBuffer,
						DEFAULT_FRAME_WIDTH, DEFAULT_FRAME_HEIGHT, format);
				Log.d(m_Tag, "extractFeature() - Feature extracted, spent "
						+ (SystemClock.elapsedRealtime() - startTime) + " ms, feature : " + result.feature);
				// Callback
				m_Handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onResult(token, result);
					}
				});
			}
		});
		return true;
	}

	/**
	 * <p>Extract face feature from image data and compare with given face feature.</p>
	 * <p>
	 * This method is an asynchronous call and will return immediately.
	 * </p>
	 * @param token Token to identify the call of method.
	 * @param image Color image data to extract feature from.
	 * @param width Image width.
	 * @param height Image height.
	 * @param angle Image angle.
	 * @param format Image format, same as ImageFormat.
	 * @param feature Face feature to compare with.
	 * @param callback Callback to receive comparison result and operation result.
	 * @return Operation result.
	 */
	public boolean extractFeatureAndCompare(final Token token,
											final byte[] image,
											final int width,
											final int height,
											final int angle,
											final int format,
											final byte[] feature,
											final ResultCallback<CompareResult> callback) {
		if (callback == null) {
			return false;
		}
		else if (!isReady()) {
			callback.onResult(token, null);
			return false;
		}
		else if (Math.abs((width * 1.0 / height) - DEFAULT_FRAME_SIZE_RATIO) > 0.1) {
			throw new RuntimeException("Only support 4:3 frame");
		}
		// Start extraction
		m_FaceEngineHandler.post(new Runnable() {
			@Override
			public void run() {
				// Check whether engine is still available or not
				if (isRelease()) {
					return;
				}
				// Scale image
				byte[] frame = scaleNV21Frame(image, width, height);
				// Extract and compare
				long startTime = SystemClock.elapsedRealtime();
				Log.d(m_Tag, "extractFeatureAndCompare() - Start");
				// No copy here: frame is either the reused temporary buffer or, for a 640x480
				// input, the caller's own array.
				final CompareResult result = FaceEngine.this.onExtractFeatureAndCompare(frame,
						DEFAULT_FRAME_WIDTH, DEFAULT_FRAME_HEIGHT, angle, format, feature);
				// Measures extraction and comparison only, not the time spent queued or scaling.
				result.spentTimeMillis = SystemClock.elapsedRealtime() - startTime;
				Log.d(m_Tag, "extractFeatureAndCompare() - Feature extracted and compared : " + result.success
						+ ", result code : " + result.resultCode
						+ ", spent " + result.spentTimeMillis + " ms");
				// Callback
				m_Handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onResult(token, result);
					}
				});
			}
		});
		return true;
	}

	// Get handler.
	protected Handler getHandler() {
		return m_Handler;
	}

	// Get state.
	protected final State getState() {
		return m_State;
	}

	/**
	 * Check whether liveness is enabled or not.
	 * @return True if liveness is enabled, false if disabled.
	 */
	public boolean isLivenessEnabled() {
		return m_IsLivenessEnabled;
	}

	// Check whether image format is NV21 or not.
	protected boolean isNv21Format(int format) {
		return (format == ImageFormat.NV21);
	}

	/**
	 * Check whether this FaceEngine is performing prepare operation or not.
	 * @return True if prepare operation is performing, false otherwise.
	 */
	public boolean isPreparing() {
		return (m_State == State.PREPARING);
	}

	/**
	 * Check whether this FaceEngine is ready to handle operations or not.
	 * @return True if engine is ready to handle operations, false otherwise.
	 */
	public boolean isReady() {
		return (m_State == State.READY);
	}

	/**
	 * Check whether two faces which own given similarity are same person or not.
	 * @param similarity Similarity.
	 * @return True if they are same person, false if not.
	 */
	public abstract boolean isRecognizedAsSamePerson(double similarity);

	/**
	 * Check whether this FaceEngine has been released or is releasing or not.
	 * @return True if engine has been released or is releasing, false otherwise.
	 */
	public boolean isRelease() {
		return (m_State == State.RELEASED || m_State == State.RELEASING);
	}

	/**
	 * Check whether strict mode is enabled or not.
	 * @return True if strict mode is enabled, false if disabled.
	 */
	public boolean isStrictModeEnabled() {
		return m_IsStrictModeEnabled;
	}

	/**
	 * Abstract method to compare two face features.
	 * @param feature1 First feature in byte array.
	 * @param feature2 Second feature in byte array.
	 * @return Similarity.
	 */
	protected abstract double onCompareFeatures(byte[] feature1, byte[] feature2);

	/**
	 * Abstract method to delete face feature.
	 * @return True if feature has been deleted successfully, false if failed.
	 */
	protected abstract boolean onDeleteFeature();

	/**
	 * Abstract method to extract feature.
	 * @param image Image data.
	 * @param width Image width, should be DEFAULT_FRAME_WIDTH.
	 * @param height Image height, should be DEFAULT_FRAME_HEIGHT.
	 * @param format Image data format, same as ImageFormat.
	 * @return Result of face feature extraction.
	 */
	protected abstract ExtractionResult onExtractFeature(byte[] image, int width, int height, int format);

	/**
	 * Abstract method to extract feature and compare.
	 * @param image Image data.
	 * @param width Image width, should be DEFAULT_FRAME_WIDTH.
	 * @param height Image height, should be DEFAULT_FRAME_HEIGHT.
	 * @param angle Image angle.
	 * @param format Image data format, same as ImageFormat.
	 * @param feature Face feature to compare with.
	 * @return Result of comparison.
	 */
	protected abstract CompareResult onExtractFeatureAndCompare(byte[] image, int width, int height, int angle,
			int format, byte[] feature);

	/**
	 * <p>Abstract method to prepare face engine.</p>
	 * <p>Called on the face engine thread.</p>
	 * @param context Context.
	 * @param prepareInfo Information of preparing face engine.
	 * @return Operation result.
	 */
	protected abstract OperationResult onPrepare(Context context, PrepareInfo prepareInfo);

	/**
	 * <p>Abstract method to release face engine.</p>
	 * <p>Called on the face engine thread.</p>
	 */
	protected abstract void onRelease();

	/**
	 * Abstract method to start face engine.
	 * <p>Called on the face engine thread.</p>
	 */
	protected abstract void onStart();

	/**
	 * Abstract method to stop face engine.
	 * <p>Called on the face engine thread.</p>
	 */
	protected abstract void onStop();

	/**
	 * <p>Prepare engine to compare, extract features or other operations.</p>
	 * <p>
	 * This method is an asynchronous call and will return immediately.
	 * </p>
	 * @param token Token to identify the call of method.
	 * @param context Context.
	 * @param prepareInfo Information of preparing face engine.
	 * @param callback Callback to return operation result.
	 * @return True if operation is start performing, false otherwise.
	 */
	public final boolean prepare(final Token token, final Context context, final PrepareInfo prepareInfo,
			final ResultCallback<OperationResult> callback) {
		// Check state
		if (context == null) {
			if (callback != null) {
				callback.onResult(token, OperationResult.FAIL);
			}
			return false;
		}
		// Only released engines are rejected. Calling again while PREPARING or READY goes back to
		// PREPARING and runs onPrepare() again.
		switch (m_State) {
			case RELEASED:
			case RELEASING:
				if (callback != null) {
					callback.onResult(token, OperationResult.FAIL);
				}
			return false;
		}
		// Set before the work is queued, so isPreparing() is true as soon as this returns.
		changeState(State.PREPARING);
		// Start preparation
		if (m_FaceEngineThread == null) {
			Log.d(m_Tag, "prepare() - Start face engine thread");
			m_FaceEngineThread = new HandlerThread("Face Engine Thread");
			m_FaceEngineThread.start();
			m_FaceEngineHandler = new Handler(m_FaceEngineThread.getLooper());
		}
		m_FaceEngineHandler.post(new Runnable() {
			@Override
			public void run() {
				// Check whether engine is still available or not
				if (isRelease()) {
					return;
				}
				// Start monitoring current thread
				ThreadMonitor.prepare();
				// Monitors the shared engine thread. The handle is closed in release() after
				// onRelease(), or here when prepare() is called again.
				Handle.close(m_ThreadMonitorHandle);
				m_ThreadMonitorHandle = ThreadMonitor.startMonitorCurrentThread();
				// Prepare on face engine thread
				long startTime = SystemClock.elapsedRealtime();
				Log.d(m_Tag, "prepare() - Start");
				final OperationResult result = FaceEngine.this.onPrepare(context, prepareInfo);
				Log.d(m_Tag, "prepare() - Engine prepared, spent "
						+ (SystemClock.elapsedRealtime() - startTime) + " ms");
				// Callback
				m_Handler.post(new Runnable() {
					@Override
					public void run() {
						// A release() issued meanwhile wins: the engine does not become READY
						// and no result is reported.
						if (isRelease()) {
							return;
						}
						// READY is set whatever onPrepare() returned, so callers must check the
						// result. A start() requested earlier is issued before the callback runs.
						changeState(State.READY);
						if (m_IsPendingStart) {
							m_IsPendingStart = false;
							start();
						}
						if (callback != null) {
							callback.onResult(token, result);
						}
					}
				});
			}
		});
		return true;
	}

	/**
	 * <p>Release engine.</p>
	 * <p>This method is an asynchronous call and will return immediately.</p>
	 * @param token Token to identify the call of method.
	 * @param callback Callback to return operation result.
	 */
	public void release(final Token token, final ResultCallback<OperationResult> callback) {
		// Check state
		switch (m_State) {
			// Never prepared: no engine thread work is needed, so the release completes
			// synchronously.
			case NEW:
				changeState(State.RELEASED);
				//$FALL-THROUGH$
			case RELEASED:
				if (callback != null) {
					callback.onResult(token, OperationResult.SUCCESS);
				}
				return;
			// A release is already in progress, and this call's callback is never invoked.
			case RELEASING:
				return;
		}
		changeState(State.RELEASING);
		// Start destroying
		m_FaceEngineHandler.post(new Runnable() {
			@Override
			public void run() {
				// Clear temporary buffer
				m_TempFrameBuffer = null;
				// Release on face engine thread
				long startTime = SystemClock.elapsedRealtime();
				Log.d(m_Tag, "release() - Start");
				FaceEngine.this.onRelease();
				Log.d(m_Tag, "release() - Engine released, spent "
						+ (SystemClock.elapsedRealtime() - startTime) + " ms");
				// Stop monitoring thread
				m_ThreadMonitorHandle = Handle.close(m_ThreadMonitorHandle);
				// Callback
				m_Handler.post(new Runnable() {
					@Override
					public void run() {
						changeState(State.RELEASED);
						if (callback != null) {
							callback.onResult(token, OperationResult.SUCCESS);
						}
					}
				});
			}
		});
	}

	/**
	 * Set enable or disable liveness.
	 * @param enable True to enable liveness, false to disable.
	 */
	public void setLivenessEnabled(boolean enable) {
		m_IsLivenessEnabled = enable;
	}

	/**
	 * Set enable or disable strict mode.
	 * @param enable True to enable strict mode, false to disable.
	 */
	public void setStrictModeEnabled(boolean enable) {
		m_IsStrictModeEnabled = enable;
	}

	/**
	 * <p>Start face engine.</p>
	 * <p>This will call {@link #onStart()}.</p>
	 */
	public void start() {
		if (!isReady()) {
			// Remembered until prepare completes, and any pending stop is cancelled.
			m_IsPendingStart = true;
			m_IsPendingStop = false;
			return;
		}
		switch (m_StartState) {
			case STARTING:
			case STARTED:
				return;
			// Runs again once the current stop finishes.
			case STOPPING:
				m_IsPendingStart = true;
				m_IsPendingStop = false;
				return;
		}
		changeStartState(StartState.STARTING);
		m_FaceEngineHandler.post(new Runnable() {
			@Override
			public void run() {
				// If the engine was released meanwhile, onStart() is skipped and the state remains
				// STARTING.
				if (!isRelease()) {
					Log.d(m_Tag, "start() - Start");
					onStart();
					Log.d(m_Tag, "start() - End");
					m_Handler.post(new Runnable() {
						@Override
						public void run() {
							changeStartState(StartState.STARTED);
							// A stop() issued while starting is applied only after STARTED is
							// reached.
							if (m_IsPendingStop) {
								m_IsPendingStop = false;
								stop();
							}
						}
					});
				}
			}
		});
	}

	/**
	 * <p>Stop face engine.</p>
	 * <p>This will call {@link #onStop()}.</p>
	 */
	public void stop() {
		if (!isReady()) {
			// Cancels a start requested before prepare finished. No pending stop is recorded.
			m_IsPendingStart = false;
			return;
		}
		switch (m_StartState) {
			case STOPPED:
			case STOPPING:
				return;
			case STARTING:
				// Applied once the start in progress completes.
				m_IsPendingStop = true;
				m_IsPendingStart = false;
				return;
		}
		changeStartState(StartState.STOPPING);
		m_FaceEngineHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!isRelease()) {
					Log.d(m_Tag, "stop() - Start");
					onStop();
					Log.d(m_Tag, "stop() - End");
					m_Handler.post(new Runnable() {
						@Override
						public void run() {
							changeStartState(StartState.STOPPED);
							// A start() issued while stopping runs after STOPPED is reached.
							if (m_IsPendingStart) {
								m_IsPendingStart = false;
								start();
							}
						}
					});
				}
			}
		});
	}
}
