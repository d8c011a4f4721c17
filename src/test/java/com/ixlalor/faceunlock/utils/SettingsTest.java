/*
 * Checks the first load of Settings. With no feature file, the saved-feature flag is false and
 * there is no face token. A feature file present at first load instead sets the flag and gives a
 * token, and the file is then removed in the background.
 */
package com.ixlalor.faceunlock.utils;

import static com.ixlalor.faceunlock.TestFaces.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixlalor.faceunlock.TestFaces;
import com.ixlalor.faceunlock.database.FaceDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	@Test
	public void firstLoadTakesOverFeatureFile()
	{
		assertFalse(Settings.getBoolean(Settings.KEY_IS_FACE_FEATURE_SAVED));
		assertNull(Settings.getString(Settings.KEY_FACE_TOKEN));

		// First load again, with a feature file
		RuntimeEnvironment.getApplication().getSharedPreferences("faceunlock", Context.MODE_PRIVATE).edit().clear().commit();
		// The feature file is written after the preferences are cleared, so the next Settings read
		// finds it during first load.
		assertEquals(OperationResult.SUCCESS, TestFaces.<OperationResult>result(cb -> FaceDatabase.saveFaceFeature(0, new byte[]{ 1 }, cb)));
		assertTrue(Settings.getBoolean(Settings.KEY_IS_FACE_FEATURE_SAVED));
		assertNotNull(Settings.getString(Settings.KEY_FACE_TOKEN));
		// The file is removed later, not within the read, so the test polls for it.
		waitFor(() -> !FaceDatabase.hasFaceFeature(0));
	}
}
