/*
 * Feeds synthetic 640x480 NV21 frames from TestFaces to the default engine, which is prepared and
 * started through start. It checks enrolment over several accepted frames and the checks that
 * refuse a frame. It also checks comparison against an enrolled feature, including liveness and
 * closed eyes. Finally it checks that a stored feature is rebuilt from the saved frame after the
 * stored engine version changes.
 */
package com.ixlalor.faceunlock.engine;

import static android.graphics.ImageFormat.NV21;
import static com.ixlalor.faceunlock.TestFaces.blank;
import static com.ixlalor.faceunlock.TestFaces.face;
import static com.ixlalor.faceunlock.TestFaces.fill;
import static com.ixlalor.faceunlock.TestFaces.otherFace;
import static com.ixlalor.faceunlock.TestFaces.result;
import static com.ixlalor.faceunlock.TestFaces.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlalor.faceunlock.TestFaces;
import com.ixlalor.faceunlock.database.FaceDatabase;
import com.ixlalor.faceunlock.utils.OperationResult;
import com.ixlalor.faceunlock.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SenseTimeFaceEngineTest
{
	// New engine, prepared and started with liveness on; ratio 0.75 gives the enrolment detect area (80,0)-(560,480).
	private static FaceEngine start(float ratioX)
	{
		FaceEngine engine = FaceEngine.createDefaultFaceEngine();
		FaceEngine.PrepareInfo info = new FaceEngine.PrepareInfo(640, 480, 90, ratioX, 1f, true, true, true, false);
		assertEquals(OperationResult.SUCCESS, TestFaces.<OperationResult>result(cb -> engine.prepare(null, RuntimeEnvironment.getApplication(), info, cb)));
		engine.start();
		return engine;
	}

	private static FaceEngine.ExtractionResult extract(FaceEngine engine, byte[] frame)
	{
		// Frames here are always 640x480 NV21, the size the engine was prepared for.
		return result(cb -> engine.extractFeature(null, frame, 640, 480, NV21, cb));
	}

	private static FaceEngine.CompareResult compare(FaceEngine engine, byte[] frame, byte[] feature)
	{
		return result(cb -> engine.extractFeatureAndCompare(null, frame, 640, 480, 90, NV21, feature, cb));
	}

	// Fill both eyes of a face frame.
	private static byte[] eyes(byte[] frame, int luma)
	{
		// Two 16x16 squares at y 170 to 186, mirrored about the frame's centre column 320: 250 +
		// 390 = 640 and 266 + 374 = 640.
		fill(frame, 250, 170, 266, 186, luma);
		fill(frame, 374, 170, 390, 186, luma);
		return frame;
	}

	@Test
	public void enrolmentRefusesFramesFailingChecks()
	{
		FaceEngine engine = start(0.75f);
		byte[] small = blank(20);
		// A 200x200 box of luma 180 on a background of 20, much smaller than the 480-wide detect
		// area.
		fill(small, 220, 140, 420, 340, 180);
		byte[] turned = face();
		// The two halves meet at the centre column 320, one darker at 140 and the other saturated
		// at 255, so the box is lit unevenly from side to side.
		fill(turned, 195, 115, 320, 365, 140);
		fill(turned, 320, 115, 445, 365, 255);
		// Too small for the detect area (a face that is there, so not 'not found'), low quality, too bright, not facing front
		FaceEngine.ExtractionResult[] results = { extract(engine, small), extract(engine, face(false, 180, 200)),
				extract(engine, face(false, 200, 250)), extract(engine, turned) };
		// Low quality and too bright both come back as FACE_NOT_FOUND, and no refused frame
		// carries a feature.
		int[] codes = { FaceEngine.EXTRACT_RESULT_FACE_OFFSET_TOO_MUCH, FaceEngine.EXTRACT_RESULT_FACE_NOT_FOUND,
				FaceEngine.EXTRACT_RESULT_FACE_NOT_FOUND, FaceEngine.EXTRACT_RESULT_FACE_OFFSET_TOO_MUCH };
		for(int i = 0; i < codes.length; ++i)
		{
			assertEquals("frame " + i, codes[i], results[i].resultCode);
			assertNull(results[i].feature);
		}
	}

	@Test
	public void enrolsAfterThreeAcceptedFramesOfOneFace()
	{
		FaceEngine engine = start(0.75f);
		// Each accepted frame of the same face answers FACE_KEEP until the third one.
		assertEquals(FaceEngine.EXTRACT_RESULT_FACE_KEEP, extract(engine, face()).resultCode);
		assertEquals(FaceEngine.EXTRACT_RESULT_FACE_KEEP, extract(engine, face()).resultCode);
		// A frame without face restarts the count: three frames of the face enrol again
		assertEquals(FaceEngine.EXTRACT_RESULT_FACE_NOT_FOUND, extract(engine, blank(20)).resultCode);
		assertEquals(FaceEngine.EXTRACT_RESULT_FACE_KEEP, extract(engine, face()).resultCode);
		assertEquals(FaceEngine.EXTRACT_RESULT_FACE_KEEP, extract(engine, face()).resultCode);
		FaceEngine.ExtractionResult result = extract(engine, face());
		assertEquals(FaceEngine.EXTRACT_RESULT_SUCCESS, result.resultCode);
		assertNotNull(result.feature);
		// The returned image is the whole NV21 frame: 640 * 480 * 1.5 = 460800 bytes.
		assertEquals(640 * 480 * 3 / 2, result.image.length);
		// The next enrolment counts its own frames
		assertEquals(FaceEngine.EXTRACT_RESULT_FACE_KEEP, extract(engine, face()).resultCode);
	}

	@Test
	public void comparesWithEnrolledFace()
	{
		FaceEngine enrolment = start(0.75f);
		// The first two frames are kept, and the third yields the feature.
		for(int i = 0; i < 2; ++i)
			extract(enrolment, face());
		byte[] feature = extract(enrolment, face()).feature;
		// A feature compared with itself scores 1.0.
		assertEquals(1.0, TestFaces.<Double>result(cb -> enrolment.compareFeatures(null, feature, feature, cb)), 1e-6);

		// Liveness averages the frames since start, so the spoof comes first: the enrolled pattern in glare, with dark pupils
		FaceEngine engine = start(1f);
		byte[] spoof = eyes(face(false, 250, 255), 240);
		// 3x3 dark pupils sit at the centre of each 16x16 eye: 258 is the middle of 250 to 266,
		// and 382 is the middle of 374 to 390.
		fill(spoof, 257, 177, 259, 179, 20);
		fill(spoof, 381, 177, 383, 179, 20);
		FaceEngine.CompareResult result = compare(engine, spoof, feature);
		assertFalse(result.success);
		// A spoof is refused with a score of 0, not a similarity.
		assertEquals(0, result.score);

		result = compare(engine, face(), feature);
		assertTrue(result.success);
		assertEquals(FaceEngine.RESULT_OK, result.resultCode);
		// The real face then passes with a score of at least 80.
		assertTrue(result.score >= 80);
		result = compare(engine, otherFace(), feature);
		assertFalse(result.success);
		// Another person's face is refused with a score below 80.
		assertTrue(result.score < 80);
		assertTrue(engine.isRecognizedAsSamePerson(0.8));
		assertFalse(engine.isRecognizedAsSamePerson(0.79));
		// Filling the eyes of the real face at luma 180 stops the comparison with FACE_CLOSE_EYE.
		assertEquals(FaceEngine.EXTRACT_RESULT_FACE_CLOSE_EYE, compare(engine, eyes(face(), 180), feature).resultCode);
	}

	@Test
	public void restoresFeatureFromSavedFrameAfterVersionChange()
	{
		// The stored version 2.5.0 differs from the engine's, and it becomes 2.6.31 once handled.
		// The stored feature was not extracted from the face, so a passing comparison at the end
		// shows that it was rebuilt from the saved frame.
		Settings.set("StFaceEngineVersion", "2.5.0");
		Settings.set(Settings.KEY_IS_FACE_FEATURE_SAVED, true);
		TestFaces.<OperationResult>result(cb -> FaceDatabase.saveFaceFrame(0, face(), cb));
		TestFaces.<OperationResult>result(cb -> FaceDatabase.saveFaceFeature(0, new byte[256], cb));
		FaceEngine engine = start(1f);
		// The rebuild runs in the background, so the test waits for the stored version to change
		// before loading the feature.
		waitFor(() -> "2.6.31".equals(Settings.getString("StFaceEngineVersion")));
		byte[] feature = result(cb -> FaceDatabase.loadFaceFeature(0, cb));
		assertTrue(compare(engine, face(), feature).success);
	}
}
