/*
 * Runs one face enrolment. Once both the face engine and the camera device report ready, camera
 * preview frames are passed to the engine for feature extraction, and a found feature is saved
 * before the screen moves to a finish page. The state goes from NEW to PREPARING, then READY and
 * EXTRACTING in turn, then EXTRACTED, and to RELEASING or RELEASED on destroy. New extractions
 * start only in READY. Meanwhile, face key points from the camera are revealed one at a time at
 * random on a CircleSurfaceView, and edges appear once both of their ends are shown. A progress
 * bar and a hint text follow the extraction results, and all delayed work runs through one Handler
 * created in onCreate.
 */
package com.ixlalor.faceunlock;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixlalor.faceunlock.camera.CameraDevice;
import com.ixlalor.faceunlock.database.FaceDatabase;
import com.ixlalor.faceunlock.engine.FaceEngine;
import com.ixlalor.faceunlock.utils.OperationResult;
import com.ixlalor.faceunlock.utils.ResultCallback;
import com.ixlalor.faceunlock.utils.Settings;
import com.ixlalor.faceunlock.utils.Token;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fragment to do face feature extraction.
 */
public class FaceExtractionFragment extends Fragment
{
	static final String TAG = FaceExtractionFragment.class.getSimpleName();

	// Private constants
	private static final boolean COMPARE_AFTER_EXTRACTION = false;
	/**
	 * Fields in order are the timestamp, the token hash in hex, the frame count padded to three
	 * digits, the result code, the engine result code, and 1 or 0 for success; frame 7 gives a
	 * name like frame_register_<time>_<hex>_007_....
	 */
	private static final String DEBUG_FRAME_FILE_TEMPLATE = "frame_register_%s_%s_%03d_%d_%d_%d";
	private static final String DEBUG_ROOT_PATH = "/sdcard/FaceUnlockDebug";
	private static final long ANIMATION_HIDE_HINT_TEXT = 500; // Milliseconds
	private static final long DURATION_ANIMATE_FACE_FEATURE = 33; // Milliseconds
	private static final long DURATION_NO_FACE_TO_SHOW_HINT = 1000; // Milliseconds
	/**
	 * Interval between revealing two key points; revealing all 29 points takes about 29 * 120 =
	 * 3480 ms.
	 */
	private static final long DURATION_SELECT_NEXT_FACE_KEY_POINT = 120; // Milliseconds
	private static final long DURATION_SELECT_NEXT_FACE_KEY_POINT_EDGE = 66; // Milliseconds
	private static final long DURATION_SLICE_ANIMATION = 1500; // Milliseconds
	/**
	 * Progress animation time per step; moving from step 2 to step 3 animates for 1000 ms.
	 */
	private static final long EXTRACTION_ANIMATION_TIME = 1000; // ms
	/**
	 * A keep result can raise the step to at most 4; only a saved feature sets it to 5, which
	 * fills the bar.
	 */
	private static final int EXTRACTION_STEP_MAX = 5;
	/**
	 * Raw key point numbers to reveal, 29 in all; the entry k refers to the floats at 2*k and
	 * 2*k+1 of the camera's interleaved x,y array.
	 */
	private static final int[] FACE_KEY_POINTS_INDICES;
	/**
	 * A point or edge blinks while its stage is below this count: it is drawn on stages 0, 2 and
	 * 4, hidden on 1 and 3, and drawn steadily from stage 5 on.
	 */
	private static final int FACE_KEY_POINT_ANIMATION_STAGE_COUNT = 5;
	private static final int FACE_KEY_POINT_EDGE_ANIMATION_STAGE_COUNT = FACE_KEY_POINT_ANIMATION_STAGE_COUNT;
	/**
	 * The same edges as FACE_EDGES_INDICES, but written as positions in FACE_KEY_POINTS_INDICES so
	 * they can index m_FaceKeyPoints.
	 */
	private static final int[][] FACE_KEY_POINT_EDGE_END_POINT_INDICES;
	/**
	 * Edges as pairs of raw key point numbers, used to read coordinates straight from the raw
	 * array.
	 */
	private static final int[][] FACE_EDGES_INDICES;
	private static final int MSG_SHOW_HINT_TEXT = 10005;
	private static final int MSG_TIMEOUT_PREPARING = 10001;
	/**
	 * 1000 units in total, so each of the 5 steps is worth 200.
	 */
	private static final int PROGRESS_BAR_MAX = 5 * 200;
	private static final int PROGRESS_PER_STEP = PROGRESS_BAR_MAX / EXTRACTION_STEP_MAX;
	private static final int SLICE_ANIMATION_TRANSLATION_DST = 220;
	private static final int SLICE_ANIMATION_TRANSLATION_SRC = -50;
	/**
	 * Measured from onPrepared; once more than 20 s have passed, the next frame ends the enrolment
	 * as a failure.
	 */
	private static final long TIMEOUT_EXTRACTION = 20 * 1000; // Milliseconds
	/**
	 * Pause after each step advance. Because m_ExtractionDelayStartTimeMillis starts at 0, the
	 * first frames are not delayed.
	 */
	private static final long TIMEOUT_EXTRACTION_DELAY = 950; // Milliseconds
	/**
	 * Preparation must finish within this time, or onPreparingTimeout reports failure.
	 */
	private static final long TIMEOUT_PREPARING = 5000; // Milliseconds

	// Private enumeration
	enum State
	{
		EXTRACTED,
		EXTRACTING,
		NEW,
		PREPARING,
		READY,
		RELEASED,
		RELEASING
	}
	/**
	 * Fade state of the hint text, kept so that show and hide do not restart an animation already
	 * going the same way.
	 */
	enum VisibilityState
	{
		ANIMATION_IN,
		ANIMATION_OUT,
		INVISIBLE,
		VISIBLE;
	}
	
	// Private class
	private static final class FaceKeyPoint
	{
		// Fields
		public int animationStage; // Current animation stage
		/**
		 * Set when the point is revealed; cleared only by resetFaceFeatureDrawing.
		 */
		public boolean isVisible;
		/**
		 * Reused object, overwritten with raw coordinates on each redraw and then mapped in place
		 * into view coordinates.
		 */
		public final PointF position = new PointF();
	}
	private static final class FaceKeyPointEdge
	{
		// Fields
		public int animationStage; // Current animation stage
		public final PointF end = new PointF();
		/**
		 * Wraps the same start and end objects, so the one Pair can be added to the selected list
		 * on every redraw and always shows the current coordinates.
		 */
		public final Pair<PointF, PointF> endPoints;
		/**
		 * Position in m_FaceKeyPoints, not a raw key point number.
		 */
		public final int endIndex;
		public boolean isVisible;
		public final PointF start = new PointF();
		public final int startIndex;
		
		// Constructor
		public FaceKeyPointEdge(int startIndex, int endIndex)
		{
			// start and end are field initialisers, so they already exist when the pair is built
			// here.
			this.endPoints = new Pair<>(this.start, this.end);
			this.startIndex = startIndex;
			this.endIndex = endIndex;
		}
	}

	/// Private static constructor
	static
	{
		// Prepare face key points
		FACE_KEY_POINTS_INDICES = new int[] { 
				42, 40, 68, 67, 35, 33, 61, 75, 58, 76, 55, 72, 52, 73, 43, 83, 49, 82, 90, 87, 84, 102, 93,
				29, 24, 18, 14, 8, 3,
		};

		// Prepare face key point edges
		FACE_EDGES_INDICES = new int[][]{
				{ 42, 40 },
				{ 40, 68 },
				{ 68, 67 },
				{ 67, 35 },
				{ 35, 33 },
				{ 42, 29 },
				{ 42, 61 },
				{ 40, 61 },
				{ 40, 75 },
				{ 68, 75 },
				{ 68, 58 },
				{ 68, 43 },
				{ 67, 43 },
				{ 67, 55 },
				{ 67, 72 },
				{ 35, 72 },
				{ 33, 52 },
				{ 33, 3 },
				{ 29, 61 },
				{ 61, 75 },
				{ 75, 58 },
				{ 58, 43 },
				{ 43, 55 },
				{ 55, 72 },
				{ 72, 52 },
				{ 52, 3 },
				{ 61, 76 },
				{ 76, 58 },
				{ 55, 73 },
				{ 73, 52 },
				{ 29, 83 },
				{ 76, 83 },
				{ 58, 83 },
				{ 43, 83 },
				{ 43, 82 },
				{ 55, 82 },
				{ 73, 82 },
				{ 3, 82 },
				{ 29, 24 },
				{ 83, 24 },
				{ 83, 90 },
				{ 83, 49 },
				{ 49, 87 },
				{ 49, 82 },
				{ 82, 84 },
				{ 82, 8 },
				{ 3, 8 },
				{ 24, 90 },
				{ 90, 87 },
				{ 87, 84 },
				{ 84, 8 },
				{ 90, 102 },
				{ 102, 84 },
				{ 24, 18 },
				{ 90, 93 },
				{ 84, 93 },
				{ 8, 14 },
				{ 93, 18 },
				{ 93, 14 },
				{ 18, 14 },
		};
		
		// Find the end point index between face key point pair
		FACE_KEY_POINT_EDGE_END_POINT_INDICES = new int[FACE_EDGES_INDICES.length][];
		// Turns each raw-numbered edge into positions in FACE_KEY_POINTS_INDICES by replacing each
		// end with the index where it is found.
		for(int i = (FACE_KEY_POINT_EDGE_END_POINT_INDICES.length - 1); i >= 0; --i)
		{
			int[] indices = FACE_EDGES_INDICES[i];
			int startIndex = indices[0];
			int endIndex = indices[1];
			for(int j = (FACE_KEY_POINTS_INDICES.length - 1); j >= 0; --j)
			{
				// For example, {42, 40} becomes {0, 1} and {33, 3} becomes {5, 28}.
				if(FACE_KEY_POINTS_INDICES[j] == startIndex)
					startIndex = j;
				else if(FACE_KEY_POINTS_INDICES[j] == endIndex)
					endIndex = j;
			}
			// One fresh pair per edge, in the same order as FACE_EDGES_INDICES, so edge i lines up
			// across both tables.
			FACE_KEY_POINT_EDGE_END_POINT_INDICES[i] = new int[]{ startIndex, endIndex };
		}
	}

	// Private fields
	private CameraDevice m_CameraDevice;
	private CameraDevice.CameraErrorCallback m_CameraErrorCallback;
	private CameraDevice.CameraFrameCallback m_CameraFrameCallback;
	/**
	 * Reused for every camera start; onStart fills in previewSize, which
	 * mapToSurfaceViewCoordination needs.
	 */
	private CameraDevice.StartParams m_CameraStartParams = new CameraDevice.StartParams();
	/**
	 * Slots 0 and 1 hold the input point and slots 2 and 3 the mapped output.
	 */
	private final float[] m_CoordConversionTempArray = new float[4];
	private final Matrix m_CoordConversionTempMatrix = new Matrix();
	/**
	 * Hint id currently shown; 0 means none. Used to avoid scheduling the same hint again.
	 */
	private int m_CurrentHintText;
	/**
	 * Time of the last step advance; frames arriving within TIMEOUT_EXTRACTION_DELAY of it are
	 * skipped.
	 */
	private long m_ExtractionDelayStartTimeMillis;
	/**
	 * Start of the 20 s extraction window, set when both engine and camera are ready.
	 */
	private long m_ExtractionStartTimeMillis;
	/**
	 * Current progress step, from 0 to EXTRACTION_STEP_MAX.
	 */
	private int m_ExtractionStep;
	private FaceEngine m_FaceEngine;
	private final FaceKeyPointEdge[] m_FaceKeyPointEdges = new FaceKeyPointEdge[FACE_EDGES_INDICES.length];
	private final FaceKeyPoint[] m_FaceKeyPoints = new FaceKeyPoint[FACE_KEY_POINTS_INDICES.length];
	private CameraDevice.FaceKeyPointsCallback m_FaceKeyPointsCallback;
	/**
	 * Null while detached; the hint and progress methods return early when it is null.
	 */
	private FaceUnlockActivity m_FaceUnlockActivity;
	/**
	 * Created in onCreate; carries the timeout and hint messages and all animation runnables.
	 */
	private Handler m_Handler;
	private TextView m_HintTextView;
	private VisibilityState m_HintTextViewVisibilityState = VisibilityState.INVISIBLE;
	/**
	 * These flags mirror whether the matching runnable is posted, so it is never posted twice and
	 * can be removed cleanly.
	 */
	private boolean m_IsAnimateFaceFeatureDrawingScheduled;
	/**
	 * Set by completeExtraction; onStop reports failure only while this is false, and reset clears
	 * it.
	 */
	private boolean m_IsCompleted;
	private boolean m_IsSelectNextFaceKeyPointEdgeScheduled;
	private boolean m_IsSelectNextFaceKeyPointScheduled;
	/**
	 * True between onStop and the next onStart; makes completeExtraction go to the instruction
	 * page and stops progress updates.
	 */
	private boolean m_IsStopped;
	/**
	 * Result code of the previous extraction, compared with the new one to redraw only when it
	 * changes.
	 */
	private int m_LastFeatureExtractionResult = 1;
	private ProgressBar m_ProgressBar;
	private ValueAnimator m_ProgressBarAnimator;
	/**
	 * Private copy of the latest camera key points, or null when there is no face or after onStop;
	 * drawing is hidden while null.
	 */
	private float[] m_RawFaceKeyPoints;
	/**
	 * Counts every extraction result, used only in debug dump file names.
	 */
	private int m_RegisterFrameCount;
	/**
	 * Identifies this enrolment in logs and dump names; reset replaces it.
	 */
	private Token m_RegisterToken = new Token();
	/**
	 * Rebuilt on each redraw and handed to the surface view for drawing.
	 */
	private final List<Pair<PointF, PointF>> m_SelectedFaceKeyPointEdges = new ArrayList<>();
	private final List<PointF> m_SelectedFaceKeyPoints = new ArrayList<>();
	private SimpleDateFormat m_SimpleDateFormat;
	private View m_SliceAnimationView;
	private State m_State = State.NEW;
	private SurfaceView m_SurfaceView;
	/**
	 * Positions not yet revealed; each reveal removes one at random.
	 */
	private final List<Integer> m_UnselectedFaceKeyPointEdgeIndices = new ArrayList<>();
	private final List<Integer> m_UnselectedFaceKeyPointIndices = new ArrayList<>();

	// Animation fields
	private final Runnable m_AnimateFaceFeatureDrawingRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			m_IsAnimateFaceFeatureDrawingScheduled = false;
			animateFaceFeatureDrawing();
		}
	};
	/**
	 * Clears its flag, then redraws with drawNewEdge set.
	 */
	private final Runnable m_SelectNextFaceKeyPointEdgeRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			m_IsSelectNextFaceKeyPointEdgeScheduled = false;
			updateFaceFeatureDrawing(false, true);
		}
	};
	/**
	 * Clears the flag so that updateFaceFeatureDrawing can schedule the next reveal, then reveals
	 * one more point.
	 */
	private final Runnable m_SelectNextFaceKeyPointRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			m_IsSelectNextFaceKeyPointScheduled = false;
			updateFaceFeatureDrawing(true, false);
		}
	};

	// Constructor
	public FaceExtractionFragment()
	{
		// Retain instance across configuration changes
		super();
		// A retained fragment keeps this instance, with its engine and state, when the activity is
		// recreated for a configuration change.
		this.setRetainInstance(true);
		
		// Prepare callbacks
		m_CameraErrorCallback = new CameraDevice.CameraErrorCallback()
		{
			@Override
			public void onCameraError(int errorCode)
			{
				onCameraErrorReceived(errorCode);
			}
		};
		// The camera callbacks only forward to the private handlers below, which check the state
		// themselves.
		m_CameraFrameCallback = new CameraDevice.CameraFrameCallback()
		{
			@Override
			public void onFrameReceived(Size size, int rotation)
			{
				onCameraFrameReceived(size, rotation);
			}
		};
		m_FaceKeyPointsCallback = new CameraDevice.FaceKeyPointsCallback()
		{
			@Override
			public void onFaceKeyPointsUpdated(float[] faceKeyPoints)
			{
				onCameraFaceKeyPointsUpdated(faceKeyPoints);
			}
		};
		
		// Prepare face key point objects
		for(int i = (m_FaceKeyPoints.length - 1); i >= 0; --i)
			m_FaceKeyPoints[i] = new FaceKeyPoint();
		// Edge objects take their end positions from the table built in the static block.
		for(int i = (m_FaceKeyPointEdges.length - 1); i >= 0; --i)
		{
			final int[] indices = FACE_KEY_POINT_EDGE_END_POINT_INDICES[i];
			m_FaceKeyPointEdges[i] = new FaceKeyPointEdge(indices[0], indices[1]);
		}
	}

	// Animate face drawing
	private void animateFaceFeatureDrawing()
	{
		// On each tick, every visible point and edge moves up one stage until it reaches 5. A
		// newly shown point reaches stage 5 after five ticks, about 165 ms, and the blink shows on
		// the next redraw.
		boolean isAnimating = false;
		boolean isDrawingUpdateNeeded = false;
		
		// Check key points animation
		for(int i = (m_FaceKeyPoints.length - 1); i >= 0; --i)
		{
			FaceKeyPoint point = m_FaceKeyPoints[i];
			if(point.isVisible && point.animationStage < FACE_KEY_POINT_ANIMATION_STAGE_COUNT)
			{
				++point.animationStage;
				// A point that reaches the last stage in this tick does not keep the loop going.
				if(point.animationStage < FACE_KEY_POINT_ANIMATION_STAGE_COUNT)
					isAnimating = true;
			}
		}
		
		// Check edge animation
		for (int i = (m_FaceKeyPointEdges.length - 1); i >= 0; --i)
		{
			FaceKeyPointEdge edge = m_FaceKeyPointEdges[i];
			if(edge.isVisible && edge.animationStage < FACE_KEY_POINT_EDGE_ANIMATION_STAGE_COUNT)
			{
				++edge.animationStage;
				if(edge.animationStage < FACE_KEY_POINT_EDGE_ANIMATION_STAGE_COUNT)
					isAnimating = true;
			}
		}

		// Iterate information
		if(isDrawingUpdateNeeded)
			updateFaceFeatureDrawing(false, false);
		if(isAnimating)
		{
			// Posts the next tick only if none is pending already.
			if(!m_IsAnimateFaceFeatureDrawingScheduled)
				m_IsAnimateFaceFeatureDrawingScheduled = m_Handler.postDelayed(m_AnimateFaceFeatureDrawingRunnable, DURATION_ANIMATE_FACE_FEATURE);
		}
		else if(m_IsAnimateFaceFeatureDrawingScheduled)
		{
			// Nothing is still animating, so any pending tick is dropped; when called from the
			// runnable, the flag is already false.
			m_IsAnimateFaceFeatureDrawingScheduled = false;
			m_Handler.removeCallbacks(m_AnimateFaceFeatureDrawingRunnable);
		}
	}

	// Change state
	private void changeState(State state)
	{
		// Repeated transitions are ignored, so only real changes are logged.
		if(m_State == state)
			return;
		Log.v(TAG, "changeState() - State : " + state);
		m_State = state;
	}

	// Complete extraction
	private void completeExtraction(boolean isSucceeded)
	{
		Log.v(TAG, "completeExtraction() - Success : " + isSucceeded);

		// The result is delivered only to a FaceUnlockActivity; otherwise only m_IsCompleted is
		// set.
		final Activity activity = this.getActivity();
		if(activity instanceof FaceUnlockActivity)
		{
			final FaceUnlockActivity faceUnlockActivity = (FaceUnlockActivity)activity;
			faceUnlockActivity.setExtractionResult(isSucceeded);
			
			// Call complete
			if(m_IsStopped)
				faceUnlockActivity.setFragmentType(FaceUnlockActivity.FragmentType.INSTRUCTION);
			else
			{
				// Mark face feature has been saved
				if(isSucceeded)
				{
                    // A stop takes the branch above, so even a successful result records nothing
                    // here.
                    Settings.set("IsFaceFeatureSaved", true);

                    // Makes a hex string from the hash code of a new Token and retries until it
                    // differs from the stored one, so FaceToken changes on each successful
                    // enrolment; a missing old value never matches, so one pass is enough.
                    String oldToken = Settings.getString("FaceToken");
                    String newToken;
                    do
                    {
                        newToken = Integer.toHexString(new Token().hashCode());
                    }while (newToken.equals(oldToken));

                    Settings.set("FaceToken", newToken);
				}

				faceUnlockActivity.setFragmentType(FaceUnlockActivity.FragmentType.FINISH);
			}
		}

		// Change state
		m_IsCompleted = true;
	}

	// Delete feature
	private void deleteFeature(ResultCallback<Boolean> callback)
	{
		Log.v(TAG, "deleteFeature()");
		// Uses the same id 0 that saveFeature writes to.
		FaceDatabase.deleteFaceFeature(0, callback);
	}

	// Extract feature from given image data
	private void extractFeature(byte[] image, Size size, Runnable endAction)
	{
		// Check state
		if(!this.isReady())
		{
			// Frames are skipped unless the state is READY, but the end action still runs so the
			// frame buffer goes back to the camera.
			Log.w(TAG, "extractFeature() - Invalid state, skip : " + m_State);
			endAction.run();
			return;
		}

		// Start extraction
		changeState(State.EXTRACTING);
		final int imageWidth = size.getWidth();
		final int imageHeight = size.getHeight();
		// The data is passed as NV21; the engine's callback then drives onFeatureExtracted.
		m_FaceEngine.extractFeature(null, image, imageWidth, imageHeight, ImageFormat.NV21, new ResultCallback<FaceEngine.ExtractionResult>()
		{
			@Override
			public void onResult(Token token, FaceEngine.ExtractionResult result) 
			{
				// Uses the image and size returned in the result, not the input buffer; the end
				// action runs afterwards, so the buffer is given back only once the result has
				// been handled.
				onFeatureExtracted(result.image, result.width, result.height, ImageFormat.NV21, result.feature, result.engineResultCode, result.resultCode);
				if(endAction != null)
					endAction.run();
			}
		});
	}

	// Handle handler messages
	private void handleMessage(Message msg)
	{
		// Unknown message codes are ignored.
		switch(msg.what)
		{
			case MSG_TIMEOUT_PREPARING:
				this.onPreparingTimeout();
				break;
				
			case MSG_SHOW_HINT_TEXT:
				this.showHintText(msg.arg1);
				break;
		}
	}

	// Hide hint text
	private void hideHintText()
	{
		// Does nothing while the view is gone or the fragment is detached.
		if(m_FaceUnlockActivity == null || m_HintTextView == null)
			return;
		// Drops a hint still waiting to show, so a face found within the 1 s delay never shows the
		// face-not-found text.
		this.m_Handler.removeMessages(MSG_SHOW_HINT_TEXT);
		m_CurrentHintText = 0;
		// Already hidden or fading out: nothing to start.
		switch(m_HintTextViewVisibilityState)
		{
			case INVISIBLE:
			case ANIMATION_OUT:
				break;

			default:
				Log.v(TAG, "hideHintText() - State : " + m_HintTextViewVisibilityState);
				m_HintTextViewVisibilityState = VisibilityState.ANIMATION_OUT;
				m_HintTextView.animate().cancel();
				// Fades out over 500 ms; the state becomes INVISIBLE only when the fade ends.
				m_HintTextView.animate().alpha(0.0f).setDuration(ANIMATION_HIDE_HINT_TEXT).withEndAction(new Runnable()
				{
					@Override
					public void run()
					{
						m_HintTextViewVisibilityState = VisibilityState.INVISIBLE;
					}
				}).start();
				break;
		}
	}

	// Check whether CameraDevice is ready or not
	private boolean isCameraDeviceReady()
	{
		// onPrepared needs this and isFaceEngineReady both to be true.
		return (m_CameraDevice != null && m_CameraDevice.isReady());
	}

	// Check whether FaceEngine is ready or not
	private boolean isFaceEngineReady()
	{
		return (m_FaceEngine != null && m_FaceEngine.isReady());
	}

	// Check whether fragment is ready or not
	private boolean isReady()
	{
		// Only READY counts; EXTRACTING and EXTRACTED both refuse new frames.
		return (m_State == State.READY);
	}

	// Map key point to coordination of surface view
	private void mapToSurfaceViewCoordination(PointF src, PointF dst)
	{
		// The preview is turned 90 degrees on screen, so its width spans the view height. A view
		// 1280 high with a preview width of 640 gives a scale of 2.
		final float scale = (float)m_SurfaceView.getHeight() / (float)this.m_CameraStartParams.previewSize.getWidth();
		m_CoordConversionTempMatrix.reset();
		// The steps scale, rotate by -90, shift down by the view height and mirror about the
		// centre: (x, y) becomes (W - s*y, H - s*x). With s = 2, W = 1000 and H = 1280, (100, 50)
		// maps to (900, 1080).
		m_CoordConversionTempMatrix.postScale(scale, scale);
		m_CoordConversionTempMatrix.postRotate(-90.0f);
		m_CoordConversionTempMatrix.postTranslate(0, m_SurfaceView.getHeight());
		m_CoordConversionTempMatrix.postScale(-1, 1, m_SurfaceView.getWidth() / 2, 0);
		m_CoordConversionTempArray[0] = src.x;
		m_CoordConversionTempArray[1] = src.y;
		// Maps one point from slots 0 and 1 into slots 2 and 3, so src and dst may be the same
		// object.
		m_CoordConversionTempMatrix.mapPoints(m_CoordConversionTempArray, 2, m_CoordConversionTempArray, 0, 1);
		dst.x = m_CoordConversionTempArray[2];
		dst.y = m_CoordConversionTempArray[3];
	}
	
	// When camera error received
	private void onCameraErrorReceived(int errorCode)
	{
		Log.e(TAG, "onCameraErrorReceived() - Camera error : " + errorCode);
		// Any camera error ends the enrolment as a failure.
		completeExtraction(false);
	}
	
	// When key points received from camera
	private void onCameraFaceKeyPointsUpdated(float[] faceKeyPoints)
	{
		if(m_CameraDevice == null)
			return;
		// Updates are used only in READY or EXTRACTED; while an extraction runs they are dropped
		// and the last points stay drawn.
		switch(m_State)
		{
			case READY:
			case EXTRACTED:
				// Remember raw face information
				if(faceKeyPoints != null)
				{
					// Keeps a copy instead of the caller's array, reusing the buffer when the
					// length matches.
					if(m_RawFaceKeyPoints != null && m_RawFaceKeyPoints.length == faceKeyPoints.length)
						System.arraycopy(faceKeyPoints, 0, m_RawFaceKeyPoints, 0, faceKeyPoints.length);
					else
						m_RawFaceKeyPoints = faceKeyPoints.clone();
				}
				else
					m_RawFaceKeyPoints = null;
				
				// Update feature drawing
				updateFaceFeatureDrawing(false, false);
				
				// Schedule animation
				if(faceKeyPoints != null && !m_IsAnimateFaceFeatureDrawingScheduled)
					m_IsAnimateFaceFeatureDrawingScheduled = m_Handler.postDelayed(m_AnimateFaceFeatureDrawingRunnable, DURATION_ANIMATE_FACE_FEATURE);
				break;
		}
	}

	// When frame received from camera
	private void onCameraFrameReceived(Size size, int rotation)
	{
		// Check state
		if(m_CameraDevice == null || !isReady())
			return;
		
		// Check timeout
		if(SystemClock.elapsedRealtime() - m_ExtractionStartTimeMillis > TIMEOUT_EXTRACTION)
		{
			// More than 20 s since onPrepared ends the enrolment. Otherwise frames within 950 ms
			// of the last step advance are skipped, which gives the progress animation time to
			// play.
			onFeatureExtractionTimeout();
			return;
		}
		else if (SystemClock.elapsedRealtime() - m_ExtractionDelayStartTimeMillis < TIMEOUT_EXTRACTION_DELAY)
			return;

		// Extract face feature
		final byte[] previewFrame = m_CameraDevice.dequeueCameraFrameBuffer();
		extractFeature(previewFrame, size, new Runnable()
		{
			@Override
			public void run() 
			{
				// onStop may have released and cleared the camera before the extraction finished;
				// then the buffer is not returned.
				if(m_CameraDevice != null)
					m_CameraDevice.enqueueCameraFrameBuffer(previewFrame);
			}
		});
	}

	// When face engine has been released
	private void onFaceEngineReleased()
	{
		Log.v(TAG, "onFaceEngineReleased()");
		// Reached through the end action passed to releaseFaceEngine from onDestroy.
		this.changeState(State.RELEASED);
	}

	// When feature extracted
	private void onFeatureExtracted(byte[] image, int imageWidth, int imageHeight, int imageFormat, byte[] feature, int engineResultCode, int resultCode)
	{
		Log.v(TAG, "onFeatureExtracted() - Token : " + Integer.toHexString(m_RegisterToken.hashCode()) + ", result : " + resultCode + ", engine result : " + engineResultCode);
		// Counted for every result, success or not, so dump names keep a running frame number.
		++m_RegisterFrameCount;
		
		// Remember feature extraction result
		int lastExtractionResult = m_LastFeatureExtractionResult;
		m_LastFeatureExtractionResult = resultCode;
		
		// Dump frame if needed
		if(Config.isUnlockDumpEnabled())
		{
			// Created on the first dump only.
			if(m_SimpleDateFormat == null)
				m_SimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
			final String time = m_SimpleDateFormat.format(Calendar.getInstance().getTime());
			final String filename = String.format(DEBUG_FRAME_FILE_TEMPLATE,
					time, Integer.toHexString(m_RegisterToken.hashCode()),
					m_RegisterFrameCount, resultCode, engineResultCode, (resultCode == FaceEngine.EXTRACT_RESULT_SUCCESS ? 1 : 0));
			// The file is written on a new thread so that saving does not hold up the result
			// handling; write errors are only logged.
			new Thread()
			{
				@Override
				public void run()
				{
					final File rootPath = new File(DEBUG_ROOT_PATH);
					if(!rootPath.exists())
						rootPath.mkdir();
					final File frameFile = new File(rootPath.getAbsolutePath() + "/" + filename);
					try(FileOutputStream stream = new FileOutputStream(frameFile))
					{
						stream.write(image);
					}
					catch (Throwable ex)
					{
						Log.e(TAG, "onFeatureExtracted() - Error to save frame", ex);
					}
				}
			}.start();
		}

		// Get next action based on extraction result
		if(feature == null)
		{
			switch(resultCode)
			{
				case FaceEngine.EXTRACT_RESULT_FACE_NOT_FOUND:
					// Schedules the face-not-found hint 1 s ahead, only if none is pending and it
					// is not already shown, so a run of no-face results shows one hint after about
					// a second.
					if(!m_Handler.hasMessages(MSG_SHOW_HINT_TEXT) && m_CurrentHintText != FaceEngine.EXTRACT_RESULT_FACE_NOT_FOUND)
					{
						final Message message = Message.obtain(m_Handler, MSG_SHOW_HINT_TEXT, FaceEngine.EXTRACT_RESULT_FACE_NOT_FOUND, 0);
						m_Handler.sendMessageDelayed(message, DURATION_NO_FACE_TO_SHOW_HINT);
					}
					// A redraw is needed only when the result changes, for example from keep to
					// not found.
					if(lastExtractionResult != resultCode)
						updateFaceFeatureDrawing(false, false);
					break;

				case FaceEngine.EXTRACT_RESULT_FACE_KEEP:
					// A keep result advances one step and restarts the 950 ms pause; from step 2
					// the bar animates from 400 to 600 over 1000 ms. At step 4 the step stays and
					// the animation has zero length.
					final int originalExtractionStep = m_ExtractionStep;
					if(m_ExtractionStep < EXTRACTION_STEP_MAX - 1)
					{
						m_ExtractionDelayStartTimeMillis = SystemClock.elapsedRealtime();
						++m_ExtractionStep;
					}
					showExtractionAnimation(originalExtractionStep, m_ExtractionStep, null);
					hideHintText();
					if(lastExtractionResult != resultCode)
						updateFaceFeatureDrawing(false, false);
					break;

				default:
					hideHintText();
					break;
			}

			// Any result without a feature returns to READY so the next frame can be tried.
			this.changeState(State.READY);
		}
		else
		{
			// Update drawing
			updateFaceFeatureDrawing(false, false);

			// Hide hint text
			hideHintText();

			// Save face feature
			this.changeState(State.EXTRACTED);
			// EXTRACTED stops further extractions while the feature is saved, but key points are
			// still drawn in that state.
			saveFeature(feature, image);
		}
	}

	// When face feature extraction time out
	private void onFeatureExtractionTimeout()
	{
		// Moving to EXTRACTED first makes later frames skip extraction.
		this.changeState(State.EXTRACTED);
		this.completeExtraction(false);
	}

	// When face feature saved
	private void onFeatureSaved()
	{
		// Check state again
		if(m_IsStopped)
			return;
		
		// Returns early after onStop, because onStop has already reported failure and deleted the
		// feature.
		Log.v(TAG, "onFeatureSaved()");

		// Show complete animation
		final int originalExtractionStep = m_ExtractionStep;
		// Jumps straight to the last step, so from step 4 the bar fills over 1 s, and
		// completeExtraction(true) runs only when that animation reaches its end.
		m_ExtractionStep = EXTRACTION_STEP_MAX;
		showExtractionAnimation(originalExtractionStep, m_ExtractionStep, new Runnable()
		{
			@Override
			public void run() 
			{
				completeExtraction(true);
			}
		});
	}

	// When engine prepared
	private void onPrepared()
	{
		// Check state again
		if(!this.isFaceEngineReady() || !this.isCameraDeviceReady())
			return;

		// Both the engine's prepare callback and the camera's start callback come here; the check
		// above lets only the later of the two continue.
		Log.v(TAG, "onPrepared()");

		// Remove timeout message
		m_Handler.removeMessages(MSG_TIMEOUT_PREPARING);
		// Starts the 20 s extraction window and cancels the preparation timeout.
		m_ExtractionStartTimeMillis = SystemClock.elapsedRealtime();

		// Change state
		changeState(State.READY);
	}

	// When preparing timeout
	private void onPreparingTimeout()
	{
		Log.v(TAG, "onPreparingTimeout()");
		this.completeExtraction(false);
	}

	// Prepare face engine
	private void prepareFaceEngine()
	{
		// Check state
		if(m_State != State.NEW)
		{
			// Runs only from NEW; reset returns the state to NEW so the engine can be prepared
			// again.
			Log.w(TAG, "prepareFaceEngine() - No need to prepare in state : " + m_State);
			return;
		}

		// Check activity
		final Activity activity = this.getActivity();
		if(activity == null)
		{
			Log.w(TAG, "prepareFaceEngine() - Activity is not attaching");
			return;
		}

		// Prepare engine
		Log.v(TAG, "prepareFaceEngine()");
		changeState(State.PREPARING);
		// The preview size comes from the same dimension resources that onStart uses for the
		// camera preview.
		final FaceEngine.PrepareInfo prepareInfo = new FaceEngine.PrepareInfo(
				activity.getResources().getDimensionPixelSize(R.dimen.preview_width),
				activity.getResources().getDimensionPixelSize(R.dimen.preview_height),
				90,
				0.75f,
				1.0f,
				true,
				true,
				true,
				false);
		m_FaceEngine = FaceEngine.createDefaultFaceEngine();
		// The prepare result is not inspected; onPrepared checks readiness again. The timeout
		// posted next fires unless onPrepared removes it within 5 s.
		m_FaceEngine.prepare(null, activity, prepareInfo, new ResultCallback<OperationResult>()
		{
			@Override
			public void onResult(Token token, OperationResult result)
			{
				onPrepared();
			}
		});
		
		// Wait for preparing
		m_Handler.sendEmptyMessageDelayed(MSG_TIMEOUT_PREPARING, TIMEOUT_PREPARING);
	}

	// Release face engine
	private void releaseFaceEngine(Runnable endAction)
	{
		switch(m_State)
		{
			// No engine was created in NEW, so the state goes straight to RELEASED and falls
			// through to run the end action; RELEASING and RELEASED only run it.
			case NEW:
				changeState(State.RELEASED);
				// no break
			case RELEASING:
			case RELEASED:
				if(endAction != null)
					endAction.run();
				break;
				
			default:
				Log.v(TAG, "releaseFaceEngine()");
				// Any other state releases the engine, and the end action runs from the release
				// callback.
				this.changeState(State.RELEASING);
				m_FaceEngine.release(null, new ResultCallback<OperationResult>()
				{
					@Override
					public void onResult(Token token, OperationResult result)
					{
						if(endAction != null)
							endAction.run();
					}
				});
				break;
		}
	}

	// Reset face key points
	private void resetFaceFeatureDrawing()
	{
		// Key points
		m_SelectedFaceKeyPoints.clear();
		// Every point and edge becomes hidden at stage 0, and all positions return to the
		// unselected lists.
		m_UnselectedFaceKeyPointIndices.clear();
		for(int i = (m_FaceKeyPoints.length - 1); i >= 0; --i)
		{
			m_FaceKeyPoints[i].isVisible = false;
			m_FaceKeyPoints[i].animationStage = 0;
			m_UnselectedFaceKeyPointIndices.add(i);
		}

		// Edges
		m_SelectedFaceKeyPointEdges.clear();
		m_UnselectedFaceKeyPointEdgeIndices.clear();
		for(int i = (m_FaceKeyPointEdges.length - 1); i >= 0; --i)
		{
			m_FaceKeyPointEdges[i].isVisible = false;
			m_FaceKeyPointEdges[i].animationStage = 0;
			m_UnselectedFaceKeyPointEdgeIndices.add(i);
		}

		// Cancel schedules
		if(m_IsAnimateFaceFeatureDrawingScheduled)
		{
			// Pending runnables are removed so that none runs against the cleared state.
			m_IsAnimateFaceFeatureDrawingScheduled = false;
			m_Handler.removeCallbacks(m_AnimateFaceFeatureDrawingRunnable);
		}
		if(m_IsSelectNextFaceKeyPointEdgeScheduled)
		{
			m_IsSelectNextFaceKeyPointEdgeScheduled = false;
			m_Handler.removeCallbacks(m_SelectNextFaceKeyPointEdgeRunnable);
		}
		if(m_IsSelectNextFaceKeyPointScheduled)
		{
			m_IsSelectNextFaceKeyPointScheduled = false;
			m_Handler.removeCallbacks(m_SelectNextFaceKeyPointRunnable);
		}
	}

	// Save face feature and face frame
	private void saveFeature(byte[] feature, byte[] frame)
	{
		Log.v(TAG, "saveFeature()");
		// When Config.useTEE() is true, nothing is stored here and the save is treated as done at
		// once.
		if(Config.useTEE())
			onFeatureSaved();
		else
		{
			// The frame is saved without waiting; onFeatureSaved runs from the feature callback
			// whatever its result.
			FaceDatabase.saveFaceFrame(0, frame, null);
			FaceDatabase.saveFaceFeature(0, feature, new ResultCallback<OperationResult>()
			{
				@Override
				public void onResult(Token token, OperationResult result)
				{
					onFeatureSaved();
				}
			});
		}
	}

	// Show extraction animation
	private void showExtractionAnimation(int originalStep, int targetStep, Runnable endAction)
	{
		// Without the view or the activity, nothing is animated, and so the end action is not run
		// either.
		if(m_FaceUnlockActivity == null || m_ProgressBar == null)
			return;
		
		Log.v(TAG, "showExtractionAnimation()");
		
		// Apply accent color
		m_ProgressBar.getProgressDrawable().setTint(m_FaceUnlockActivity.getAccentColor());
		
		// Start progress bar animation
		if(m_ProgressBarAnimator != null)
			m_ProgressBarAnimator.cancel();
		// Starts from the bar's current value, not from originalStep * 200, so a cancelled
		// animation carries on from where it stopped.
		m_ProgressBarAnimator = ValueAnimator.ofInt(m_ProgressBar.getProgress(), targetStep * PROGRESS_PER_STEP);
		m_ProgressBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator animation)
			{
				// After onStop, updates are ignored, so the end action cannot complete the
				// enrolment.
				if(m_IsStopped)
					return;
				final int value = (int)animation.getAnimatedValue();
				m_ProgressBar.setProgress(value);
				// The end action runs on the frame that reaches the final value.
				if(endAction != null && animation.getAnimatedFraction() >= 1.0f)
					endAction.run();
			}
		});
		// One second per step crossed; for example, 1 to 3 takes 2000 ms, and equal steps give
		// zero.
		m_ProgressBarAnimator.setDuration(Math.abs(targetStep - originalStep) * EXTRACTION_ANIMATION_TIME);
		m_ProgressBarAnimator.start();
	}

	// Show hint text
	private void showHintText(int textId)
	{
		if(m_FaceUnlockActivity == null || m_HintTextView == null)
			return;
		Log.v(TAG, "showHintText() - State : " + m_HintTextViewVisibilityState + ", text : " + textId);
		// Only the face-not-found id has text; any other id leaves the view empty.
		m_CurrentHintText = textId;

		// Get text string
		String textString = "";
		switch(textId)
		{
			case FaceEngine.EXTRACT_RESULT_FACE_NOT_FOUND:
				textString = m_FaceUnlockActivity.getString(R.string.face_setting_face_not_found);
				break;
		}
		m_HintTextView.setText(textString);

		// Update state
		switch (m_HintTextViewVisibilityState)
		{
			case VISIBLE:
			case ANIMATION_IN:
				break;

			default:
				// Cancels any fade-out and shows the text at full alpha at once, with no fade-in.
				m_HintTextView.animate().cancel();
				m_HintTextView.setAlpha(1.0f);
				m_HintTextViewVisibilityState = VisibilityState.VISIBLE;
				break;
		}
	}

	// Update face feature drawing
	private void updateFaceFeatureDrawing(boolean drawNewKeyPoint, boolean drawNewEdge)
	{
		if(m_CameraDevice == null)
			return;
		switch(m_State)
		{
			case READY:
			case EXTRACTED:
				// Check face key point
				boolean drawKeyPoints = (m_RawFaceKeyPoints != null && m_HintTextViewVisibilityState != VisibilityState.VISIBLE);
				m_SelectedFaceKeyPoints.clear();
				if(drawKeyPoints)
				{
					// Update unselected points
					if(drawNewKeyPoint && !m_UnselectedFaceKeyPointIndices.isEmpty())
					{
						// Move one point from unselected to visible
						final int unselectedPosition = (int)(Math.random() * m_UnselectedFaceKeyPointIndices.size());
						final int nextKeyPointIndex = m_UnselectedFaceKeyPointIndices.remove(unselectedPosition);
						m_FaceKeyPoints[nextKeyPointIndex].isVisible = true;
						
						// Check edges
						for(int i = m_FaceKeyPointEdges.length - 1; i >= 0; --i)
						{
							// An edge turns visible as soon as the new point completes its pair;
							// edges already visible are skipped.
							FaceKeyPointEdge edge = m_FaceKeyPointEdges[i];
							if(edge.isVisible)
								continue;
							if(edge.startIndex == nextKeyPointIndex)
							{
								if(m_FaceKeyPoints[edge.endIndex].isVisible)
									edge.isVisible = true;
							}
							else if(edge.endIndex == nextKeyPointIndex)
							{
								if(m_FaceKeyPoints[edge.startIndex].isVisible)
									edge.isVisible = true;
							}
						}
					}

					// Update points
					for(int i = (m_FaceKeyPoints.length - 1); i >= 0; --i)
					{
						final FaceKeyPoint keyPoint = m_FaceKeyPoints[i];
						if(!keyPoint.isVisible)
							continue;
						// Blink rule from FACE_KEY_POINT_ANIMATION_STAGE_COUNT: odd stages below 5
						// are left out of this frame.
						if(keyPoint.animationStage >= FACE_KEY_POINT_ANIMATION_STAGE_COUNT || (keyPoint.animationStage & 0x01) == 0)
						{
							// Raw coordinates are interleaved; position 0 is raw point 42, read
							// from floats 84 and 85.
							final int valueIndex = (FACE_KEY_POINTS_INDICES[i] * 2);
							keyPoint.position.set(m_RawFaceKeyPoints[valueIndex], m_RawFaceKeyPoints[valueIndex + 1]);
							m_SelectedFaceKeyPoints.add(keyPoint.position);
						}
					}
					// Schedules the next reveal 120 ms later, until all points are revealed.
					if(!m_IsSelectNextFaceKeyPointScheduled && !m_UnselectedFaceKeyPointIndices.isEmpty())
						m_IsSelectNextFaceKeyPointScheduled = m_Handler.postDelayed(m_SelectNextFaceKeyPointRunnable, DURATION_SELECT_NEXT_FACE_KEY_POINT);
				}
				else if(m_IsSelectNextFaceKeyPointScheduled)
				{
					// With no face or the hint shown, reveals stop; points already revealed stay
					// marked visible for when the face returns.
					m_IsSelectNextFaceKeyPointScheduled = false;
					m_Handler.removeCallbacks(m_SelectNextFaceKeyPointRunnable);
				}

				// Check face key point edges
				m_SelectedFaceKeyPointEdges.clear();
				if(drawKeyPoints)
				{
					// Update each edge
					for(int i = (m_FaceKeyPointEdges.length - 1); i >= 0; --i)
					{
						final FaceKeyPointEdge edge = m_FaceKeyPointEdges[i];
						if(!edge.isVisible)
							continue;
						if(edge.animationStage >= FACE_KEY_POINT_EDGE_ANIMATION_STAGE_COUNT || (edge.animationStage & 0x01) == 0)
						{
							// Edges read the raw array through their raw point numbers, not
							// through their positions.
							final int[] indices = FACE_EDGES_INDICES[i];
							final int valueIndex0 = indices[0] * 2;
							final int valueIndex1 = indices[1] * 2;
							edge.start.set(m_RawFaceKeyPoints[valueIndex0], m_RawFaceKeyPoints[valueIndex0 + 1]);
							edge.end.set(m_RawFaceKeyPoints[valueIndex1], m_RawFaceKeyPoints[valueIndex1 + 1]);
							m_SelectedFaceKeyPointEdges.add(edge.endPoints);
						}
					}
				}
				else if(m_IsSelectNextFaceKeyPointEdgeScheduled)
				{
					m_IsSelectNextFaceKeyPointEdgeScheduled = false;
					m_Handler.removeCallbacks(m_SelectNextFaceKeyPointEdgeRunnable);
				}
				
				// Update drawing
				if(m_SurfaceView != null && m_SurfaceView instanceof CircleSurfaceView)
				{
					// Map camera coordination to surface view coordination
					for (int i = m_SelectedFaceKeyPoints.size() - 1; i >= 0; --i)
					{
						// Mapped in place; this is safe because only entries filled from raw data
						// in this pass are in the lists, which are cleared on each redraw.
						final PointF keyPoint = m_SelectedFaceKeyPoints.get(i);
						mapToSurfaceViewCoordination(keyPoint, keyPoint);
					}
					for (int i = m_SelectedFaceKeyPointEdges.size() - 1; i >= 0; --i)
					{
						final Pair<PointF, PointF> edge = m_SelectedFaceKeyPointEdges.get(i);
						mapToSurfaceViewCoordination(edge.first, edge.first);
						mapToSurfaceViewCoordination(edge.second, edge.second);
					}

					((CircleSurfaceView)m_SurfaceView).setFaceKeyPoints(m_SelectedFaceKeyPoints);
					((CircleSurfaceView)m_SurfaceView).setFaceKeyPointEdges(m_SelectedFaceKeyPointEdges);
				}
				break;
		}
	}

	// Called when attaching to activity
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		Log.v(TAG, "onAttach()");
		// Any other host leaves m_FaceUnlockActivity null, so hint and progress updates are
		// skipped.
		if(context instanceof FaceUnlockActivity)
			m_FaceUnlockActivity = (FaceUnlockActivity)context;
	}

	// Called when creating fragment
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The handler must exist before prepareFaceEngine, which posts the preparation timeout on
		// it.
		super.onCreate(savedInstanceState);
		Log.v(TAG, "onCreate()");

		// Prepare handler
		m_Handler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				FaceExtractionFragment.this.handleMessage(msg);
			}
		};
		
		// Reset drawing
		resetFaceFeatureDrawing();
		
		// Prepare face engine
		prepareFaceEngine();
	}

	// Called when creating view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		Log.v(TAG, "onCreateView()");

		// Create view
		View view = inflater.inflate(R.layout.fragment_face_extraction, container, false);
		m_SurfaceView = (SurfaceView)view.findViewById(R.id.surface_view);
		m_HintTextView = (TextView)view.findViewById(R.id.hint_text_view);
		// Starts transparent to match the INVISIBLE hint state.
		m_HintTextView.setAlpha(0.0f);
		m_ProgressBar = (ProgressBar)view.findViewById(R.id.extraction_process_bar);
		// 1000 units, so each step moves the bar by 200.
		m_ProgressBar.setMax(PROGRESS_BAR_MAX);

		return view;
	}

	// Called when destroying fragment
	@Override
	public void onDestroy()
	{
		// Release engine
		Log.v(TAG, "onDestroy()");
		// The engine is released, and RELEASED is set once its release callback runs.
		releaseFaceEngine(new Runnable()
		{
			@Override
			public void run()
			{
				onFaceEngineReleased();
			}
		});
		
		// Reset drawing
		resetFaceFeatureDrawing();

		super.onDestroy();
	}

	@Override
	public void onDestroyView()
	{
		Log.v(TAG, "onDestroyView()");
		// Clearing the view reference makes updateFaceFeatureDrawing skip the drawing step.
		m_SurfaceView = null;
		super.onDestroyView();
	}

	// Called when detaching from activity
	@Override
	public void onDetach()
	{
		Log.v(TAG, "onDetach()");
		m_FaceUnlockActivity = null;
		super.onDetach();
	}

	// Called when starting fragment
	@Override
	public void onStart()
	{
		super.onStart();
		Log.v(TAG, "onStart() - [" + Integer.toHexString(this.hashCode()) + "]");
		
		// Reset state
		m_IsStopped = false;
		// The bar restarts empty on each start, while m_ExtractionStep keeps its value.
		if(m_ProgressBar != null)
			m_ProgressBar.setProgress(0);
		
		// Start engines
		if(m_FaceEngine != null)
			m_FaceEngine.start();
		// A new camera device is made on every start, and onStop releases it.
		final CameraDevice.OpenParams openParams = new CameraDevice.OpenParams();
		openParams.cameraErrorCallback = m_CameraErrorCallback;
		m_CameraDevice = new CameraDevice(openParams);
		m_CameraStartParams.cameraFrameCallback = m_CameraFrameCallback;
		m_CameraStartParams.faceKeyPointsCallback = m_FaceKeyPointsCallback;
		
		// Get information
		final Activity activity = this.getActivity();
		if(activity != null)
		{
			// Converts the Surface rotation constant into degrees for the camera.
			final int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
			int displayRotationDegrees = 0;
			switch (displayRotation)
			{
				case Surface.ROTATION_0:
					displayRotationDegrees = 0;
					break;

				case Surface.ROTATION_90:
					displayRotationDegrees = 90;
					break;

				case Surface.ROTATION_180:
					displayRotationDegrees = 180;
					break;

				case Surface.ROTATION_270:
					displayRotationDegrees = 270;
					break;
			}
			m_CameraStartParams.displayRotationDegrees = displayRotationDegrees;
			final int previewWidth = activity.getResources().getDimensionPixelSize(R.dimen.preview_width);
			final int previewHeight = activity.getResources().getDimensionPixelSize(R.dimen.preview_height);
			// mapToSurfaceViewCoordination reads this width to scale key points.
			m_CameraStartParams.previewSize = new Size(previewWidth, previewHeight);
		}
		
		// Start engines
		m_CameraStartParams.surfaceHolder = m_SurfaceView.getHolder();
		// Like the engine's prepare callback, this goes to onPrepared, which continues only once
		// both are ready.
		m_CameraDevice.start(m_CameraStartParams, new ResultCallback<OperationResult>()
		{
			@Override
			public void onResult(Token token, OperationResult result)
			{
				onPrepared();
			}
		});
	}

	// Called when stopping fragment
	@Override
	public void onStop()
	{
		Log.v(TAG, "onStop() - [" + Integer.toHexString(this.hashCode()) + "]");
		
		// Reset face feature
		if(m_RawFaceKeyPoints != null)
		{
			// Clearing the raw points and redrawing removes the overlay, when the state allows a
			// redraw.
			m_RawFaceKeyPoints = null;
			updateFaceFeatureDrawing(false, false);
		}

		// Stop engines
		m_CameraDevice.releaseSync();
		m_CameraDevice = null;
		if(m_FaceEngine != null)
			m_FaceEngine.stop();
		
		// Stop animation
		if(m_ProgressBarAnimator != null)
			m_ProgressBarAnimator.cancel();
		
		// Remember state
		m_IsStopped = true;
		// Sets m_IsStopped first so that completeExtraction routes to the instruction page. An
		// enrolment left unfinished deletes any stored feature and reports failure.
		if(!m_IsCompleted)
		{
			this.deleteFeature(null);
			this.completeExtraction(false);
		}

		super.onStop();
	}

	// Reset
	void reset()
	{
		Log.v(TAG, "reset()");
		// Back to NEW so that prepareFaceEngine accepts a new preparation; a new token and zeroed
		// counters start a fresh enrolment record.
		this.changeState(State.NEW);
		m_RegisterToken = new Token();
		m_RegisterFrameCount = 0;
		m_ExtractionStep = 0;
		m_IsCompleted = false;
		m_HintTextViewVisibilityState = VisibilityState.INVISIBLE;
		m_CurrentHintText = 0;
	}
}
