/*
 * Checks Config's lookup and switch rules under Robolectric, where no system property is set
 * unless a test overrides it.
 */
package com.ixlalor.faceunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest
{
	@Test
	public void selectsStoredValueElseDefault()
	{
		SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("config_test", Context.MODE_PRIVATE);
		// commit writes synchronously, so the values are readable on the next line.
		preferences.edit().putFloat("float", 0.5f).putInt("int", 7).commit();
		assertEquals(0.5f, Config.selectFloatConfig(preferences, "float", 0.9f), 0f);
		assertEquals(0.9f, Config.selectFloatConfig(preferences, "none", 0.9f), 0f);
		// A null preferences object must fall back to the default even for a key that is stored.
		assertEquals(0.9f, Config.selectFloatConfig(null, "float", 0.9f), 0f);
		assertEquals(7, Config.selectIntConfig(preferences, "int", 3));
		assertEquals(3, Config.selectIntConfig(preferences, "none", 3));
		assertEquals(3, Config.selectIntConfig(null, "int", 3));
		// Pins the unlock threshold getter at 0.8 in this environment.
		assertEquals(0.8f, SenseTimeConfig.samePersonThresholdWhenUnlocking(), 0f);
	}

	@Test
	public void switchesAreOffUnlessPropertySet()
	{
		assertFalse(Config.isDebugMode());
		assertFalse(Config.isUnlockDumpEnabled());
		assertFalse(Config.useTEE());
		ShadowSystemProperties.override("persist.sys.faceunlock.dump", "true");
		assertTrue(Config.isUnlockDumpEnabled());
		// Both accepted spellings are checked; any other value would read as off.
		ShadowSystemProperties.override("persist.sys.faceunlock.dump", "1");
		assertTrue(Config.isUnlockDumpEnabled());
	}
}
