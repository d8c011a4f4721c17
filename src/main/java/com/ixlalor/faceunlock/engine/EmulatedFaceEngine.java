/*
 * Stands in for a real face engine by overriding each FaceEngine hook with a short sleep and a
 * fixed, time-based or random outcome. No image data is actually examined. Interrupts during the
 * sleeps are caught and ignored.
 */
package com.ixlalor.faceunlock.engine;

import android.content.Context;
import android.os.SystemClock;

import com.ixlalor.faceunlock.utils.OperationResult;

public class EmulatedFaceEngine extends FaceEngine {

	private static final String TAG = EmulatedFaceEngine.class.getSimpleName();

	public EmulatedFaceEngine() {
		super(TAG);
	}

	@Override
	public boolean isRecognizedAsSamePerson(double comparisonResult) {
		// A score must be strictly above 0.8, so 0.9 from onCompareFeatures counts as a match and
		// 0.7 does not.
		return (comparisonResult > 0.8);
	}

	@Override
	protected double onCompareFeatures(byte[] feature1, byte[] feature2) {
		try {
			Thread.sleep(80);
		} catch (InterruptedException ex) {
		}
		// The parity of the current elapsed milliseconds picks the score: an even value gives 0.9
		// (a match), an odd value gives 0.7 (no match).
		return (SystemClock.elapsedRealtime() % 2) == 0 ? 0.9 : 0.7;
	}

	@Override
	protected boolean onDeleteFeature() {
		return true;
	}

	@Override
	protected ExtractionResult onExtractFeature(byte[] imageBuffer, int width,
			int height, int format) {
		try {
			Thread.sleep(100);
		} catch (InterruptedException ex) {
		}
		byte[] feature = null;
		// Succeeds only when the random value exceeds 0.9441, about a 5.6% chance; success returns
		// a 10-byte all-zero feature, and failure returns a null feature with both status
		// arguments set to the fail code.
		boolean result = (Math.random() > 0.9441);
		if (result) {
			feature = new byte[10];
		}
		return new ExtractionResult(imageBuffer, width, height, feature,
				(result ? EXTRACT_RESULT_SUCCESS : EXTRACT_RESULT_FAIL), (result ? EXTRACT_RESULT_SUCCESS : EXTRACT_RESULT_FAIL));
	}

	@Override
	protected CompareResult onExtractFeatureAndCompare(byte[] imageBuffer,
			int width, int height, int angle, int format, byte[] feature) {
		try {
			Thread.sleep(100);
		} catch (InterruptedException ex) {
		}
		// Uses the same roughly 5.6% success chance as extraction and ignores the image, angle and
		// stored feature.
		boolean result = (Math.random() > 0.9441);
		return new CompareResult((result ? RESULT_OK : RESULT_FAIL), 90, result);
	}

	@Override
	protected OperationResult onPrepare(Context context, PrepareInfo prepareInfo) {
		try {
			Thread.sleep(180);
		} catch (InterruptedException ex) {
		}
		return OperationResult.SUCCESS;
	}

	@Override
	protected void onRelease() {
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onStop() {
	}
}
