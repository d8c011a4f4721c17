/*
 * Walks slot 0 of FaceDatabase through save, load and delete for both the face feature and the
 * face frame, and TestFaces.result turns each callback into a returned value. The frame also has a
 * synchronous loader, which must agree with the callback one.
 */
package com.ixlalor.faceunlock.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlalor.faceunlock.TestFaces;
import com.ixlalor.faceunlock.utils.OperationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceDatabaseTest
{
	@Test
	public void savesLoadsAndDeletesFeatureAndFrame()
	{
		byte[] feature = { 1, 2, 3 }, frame = { 4, 5, 6, 7 };
		assertFalse(FaceDatabase.hasFaceFeature(0));
		assertEquals(OperationResult.SUCCESS, TestFaces.<OperationResult>result(cb -> FaceDatabase.saveFaceFeature(0, feature, cb)));
		assertTrue(FaceDatabase.hasFaceFeature(0));
		assertArrayEquals(feature, TestFaces.<byte[]>result(cb -> FaceDatabase.loadFaceFeature(0, cb)));
		assertTrue(TestFaces.<Boolean>result(cb -> FaceDatabase.deleteFaceFeature(0, cb)));
		assertFalse(FaceDatabase.hasFaceFeature(0));
		// After deletion, loading gives null rather than an empty array.
		assertNull(TestFaces.<byte[]>result(cb -> FaceDatabase.loadFaceFeature(0, cb)));
		// A null feature is reported as FAIL through the callback instead of being thrown.
		assertEquals(OperationResult.FAIL, TestFaces.<OperationResult>result(cb -> FaceDatabase.saveFaceFeature(0, null, cb)));

		assertEquals(OperationResult.SUCCESS, TestFaces.<OperationResult>result(cb -> FaceDatabase.saveFaceFrame(0, frame, cb)));
		assertArrayEquals(frame, FaceDatabase.loadFaceFrameSync(0));
		assertArrayEquals(frame, TestFaces.<byte[]>result(cb -> FaceDatabase.loadFaceFrame(0, cb)));
		assertTrue(TestFaces.<Boolean>result(cb -> FaceDatabase.deleteFaceFrame(0, cb)));
		// Deleting the frame also empties what the synchronous loader returns.
		assertNull(FaceDatabase.loadFaceFrameSync(0));
	}
}
