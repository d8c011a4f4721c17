/*
 * Drives FaceEngine through its lifecycle. prepare answers on its callback later, calls made
 * before the engine is ready are refused at once, and release is final. When start or stop is
 * asked while the other is still pending, the engine ends in the state asked last, which is read
 * from the private m_StartState through TestFaces.field. The file also checks that only 4:3 frames
 * are taken and that smaller ones are enlarged to 640x480 by repeating samples. Finally it checks
 * that createDefaultFaceEngine builds the class given to setFaceEngineType.
 */
package com.ixlalor.faceunlock.engine;

import static android.graphics.ImageFormat.NV21;
import static com.ixlalor.faceunlock.TestFaces.face;
import static com.ixlalor.faceunlock.TestFaces.field;
import static com.ixlalor.faceunlock.TestFaces.result;
import static com.ixlalor.faceunlock.TestFaces.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlalor.faceunlock.TestFaces;
import com.ixlalor.faceunlock.utils.OperationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaceEngineTest
{
	/**
	 * Shared settings for a 640x480 frame, with both ratio values at 1.
	 */
	private static final FaceEngine.PrepareInfo INFO = new FaceEngine.PrepareInfo(640, 480, 90, 1f, 1f, true, false, true, true);

	/**
	 * Returns whether prepare accepted the request. Its later result lands in results, so the list
	 * records the order of outcomes across several calls.
	 */
	private static boolean prepare(FaceEngine engine, List<Object> results)
	{
		return engine.prepare(null, RuntimeEnvironment.getApplication(), INFO, (t, r) -> results.add(r));
	}

	/**
	 * Waits for prepare's callback and requires SUCCESS, so the engine it hands back is ready.
	 */
	private static FaceEngine ready(FaceEngine engine)
	{
		assertEquals(OperationResult.SUCCESS, TestFaces.<OperationResult>result(cb -> engine.prepare(null, RuntimeEnvironment.getApplication(), INFO, cb)));
		return engine;
	}

	/**
	 * Polls because the start state changes on the engine thread. String.valueOf lets a null field
	 * compare as "null" instead of throwing.
	 */
	private static void waitForStartState(FaceEngine engine, String state)
	{
		waitFor(() -> state.equals(String.valueOf(field(engine, "m_StartState"))));
	}

	@Test
	public void takesOnly4To3FramesAndScalesThemTo640x480()
	{
		FaceEngine engine = ready(FaceEngine.createDefaultFaceEngine());
		// 1280x720 is 16:9, so both calls throw instead of calling back; the fail() callbacks
		// would flag any reply.
		assertThrows(RuntimeException.class, () -> engine.extractFeature(null, new byte[1280 * 720 * 3 / 2], 1280, 720, NV21, (t, r) -> fail()));
		assertThrows(RuntimeException.class, () -> engine.extractFeatureAndCompare(null, new byte[1280 * 720 * 3 / 2], 1280, 720, 90, NV21, new byte[256], (t, r) -> fail()));

		// Every second sample of the face at 320x240
		byte[] frame = face(), small = new byte[320 * 240 * 3 / 2];
		// 128 is the neutral chroma value. The loop below then overwrites the Y plane, which is
		// the first 320 * 240 = 76800 bytes.
		Arrays.fill(small, (byte)128);
		// Sample (x, y) of the small frame takes the face's Y sample at (2x, 2y), so (1, 1) reads
		// index 2 * 640 + 2 = 1282.
		for(int y = 0; y < 240; ++y)
			for(int x = 0; x < 320; ++x)
				small[y * 320 + x] = frame[y * 2 * 640 + x * 2];
		FaceEngine.ExtractionResult result = result(cb -> engine.extractFeature(null, small, 320, 240, NV21, cb));
		assertEquals(FaceEngine.EXTRACT_RESULT_FACE_KEEP, result.resultCode);
		assertEquals(640, result.width);
		assertEquals(480, result.height);
		// Each output Y sample must equal the small sample at (x / 2, y / 2). For example, output
		// (3, 5) comes from (1, 2), so every sample is repeated across a 2x2 block.
		for(int y = 0; y < 480; ++y)
			for(int x = 0; x < 640; ++x)
				if(result.image[y * 640 + x] != small[y / 2 * 320 + x / 2])
					fail("Sample " + x + "," + y);
	}

	@Test
	public void callsBeforeReadyFail()
	{
		FaceEngine engine = FaceEngine.createDefaultFaceEngine();
		List<Object> results = new ArrayList<>();
		// prepare accepts the request, and the engine reports preparing until its result arrives.
		assertTrue(prepare(engine, results));
		assertTrue(engine.isPreparing());
		assertFalse(engine.extractFeature(null, face(), 640, 480, NV21, (t, r) -> results.add(r)));
		assertFalse(engine.extractFeatureAndCompare(null, face(), 640, 480, 90, NV21, new byte[256], (t, r) -> results.add(r)));
		assertFalse(engine.compareFeatures(null, new byte[4], new byte[4], (t, r) -> results.add(r)));
		assertFalse(engine.deleteFeature(null, (t, r) -> results.add(r)));
		// The four refusals call back at once with null, null, null and false. prepare's own
		// result is not yet in the list, so it is delivered later.
		assertEquals(Arrays.asList(null, null, null, false), results);
		waitFor(engine::isReady);
		// Once the engine is ready, the same deleteFeature call succeeds.
		assertTrue(TestFaces.<Boolean>result(cb -> engine.deleteFeature(null, cb)));
	}

	@Test
	public void releasedEngineCannotBePrepared() throws Exception
	{
		FaceEngine engine = ready(FaceEngine.createDefaultFaceEngine());
		List<Object> results = new ArrayList<>();
		// isRelease turns true at once, but the SUCCESS reply arrives later, hence the wait.
		engine.release(null, (t, r) -> results.add(r));
		assertTrue(engine.isRelease());
		waitFor(() -> results.size() == 1);
		assertFalse(prepare(engine, results));
		assertFalse(engine.extractFeature(null, face(), 640, 480, NV21, (t, r) -> results.add(r)));
		// After the release SUCCESS, prepare answers FAIL and returns false, and extraction
		// answers null.
		assertEquals(Arrays.asList(OperationResult.SUCCESS, OperationResult.FAIL, null), results);

		// Never prepared: released at once
		FaceEngine unused = FaceEngine.createDefaultFaceEngine();
		unused.release(null, (t, r) -> results.add(r));
		assertTrue(unused.isRelease());
		// The fourth result is already there without waiting, so an engine that was never prepared
		// answers within release itself.
		assertEquals(OperationResult.SUCCESS, results.get(3));

		// Released after the engine thread prepared it, before its result came back: it stays released
		FaceEngine late = FaceEngine.createDefaultFaceEngine();
		List<Object> readyStates = new ArrayList<>();
		late.prepare(null, RuntimeEnvironment.getApplication(), INFO, (t, r) -> readyStates.add(late.isReady()));
		// Waits at most 2000 × 5 ms = 10 s for the main looper to have a pending task, which is
		// the prepare result posted from the engine thread. Release then happens after preparing
		// finished but before that result runs.
		for(int i = 0; i < 2000 && shadowOf(Looper.getMainLooper()).isIdle(); ++i)
			Thread.sleep(5);
		late.release(null, (t, r) -> results.add(r));
		waitFor(() -> results.size() == 5);
		assertTrue(late.isRelease());
		// When the prepare callback finally runs, it sees an engine that is not ready.
		assertFalse(readyStates.contains(true));
	}

	@Test
	public void startAndStopAskedWhileOtherIsPendingAreApplied()
	{
		// Stop before ready cancels the start
		FaceEngine engine = FaceEngine.createDefaultFaceEngine();
		engine.start();
		// A stop asked before ready cancels the pending start, so the state after prepare is
		// STOPPED.
		engine.stop();
		assertEquals("STOPPED", String.valueOf(field(ready(engine), "m_StartState")));

		// Start before ready runs once ready
		FaceEngine other = FaceEngine.createDefaultFaceEngine();
		other.start();
		ready(other);
		// A start asked before prepare is carried out once the engine is ready.
		waitForStartState(other, "STARTED");
		// Start while stopping, then stop while starting
		other.stop();
		// Each pair is asked back to back, so the second request comes while the first is still
		// pending, and the state must follow the last request.
		other.start();
		waitForStartState(other, "STARTED");
		other.stop();
		waitForStartState(other, "STOPPED");
		other.start();
		other.stop();
		waitForStartState(other, "STOPPED");
	}

	@Test
	public void createsEngineOfSelectedType()
	{
		try
		{
			// The engine type is a static setting shared by all tests in the process, so the
			// finally block always puts SenseTimeFaceEngine back.
			FaceEngine.setFaceEngineType(EmulatedFaceEngine.class);
			assertTrue(FaceEngine.createDefaultFaceEngine() instanceof EmulatedFaceEngine);
			FaceEngine.setFaceEngineType(FaceEngine.class);
			// Selecting the base FaceEngine class makes the factory throw instead of building an
			// engine.
			assertThrows(RuntimeException.class, FaceEngine::createDefaultFaceEngine);
		}
		finally
		{
			FaceEngine.setFaceEngineType(SenseTimeFaceEngine.class);
		}
		assertTrue(FaceEngine.createDefaultFaceEngine() instanceof SenseTimeFaceEngine);
	}
}
