/*
 * Holds the switches and value lookups shared by configuration classes. Boolean switches come from
 * system properties and are on only for "1" or "true" in any letter case, while numeric settings
 * come from shared preferences with a default supplied by the caller.
 */
package com.ixlalor.faceunlock;

import android.content.SharedPreferences;

import com.ixlalor.faceunlock.utils.Utils;

/**
 * Base of configurations. Switches are read from system properties and are off unless set.
 */
public class Config
{
	// System properties
	private static final String PROP_DEBUG_MODE = "persist.sys.faceunlock.debug";
	private static final String PROP_UNLOCK_DUMP = "persist.sys.faceunlock.dump";
	private static final String PROP_USE_TEE = "persist.sys.faceunlock.tee";
	
	
	// Check whether given system property is set to "1" or "true".
	private static boolean isPropertyEnabled(String key)
	{
		String value = Utils.getSystemProperty(key);
		// Null or any other text, such as "yes" or "0", reads as off, while "TRUE" reads as on.
		return ("1".equals(value) || "true".equalsIgnoreCase(value));
	}
	
	
	/**
	 * Check whether debug mode is enabled or not.
	 * @return True if debug mode is enabled.
	 */
	public static boolean isDebugMode()
	{
		return isPropertyEnabled(PROP_DEBUG_MODE);
	}
	
	
	/**
	 * Check whether camera frames are dumped to external storage or not.
	 * @return True if dump is enabled.
	 */
	public static boolean isUnlockDumpEnabled()
	{
		return isPropertyEnabled(PROP_UNLOCK_DUMP);
	}
	
	
	// Select stored float value, or default value when there is none.
	protected static float selectFloatConfig(SharedPreferences preferences, String key, float defaultValue)
	{
		// A null preferences object or a missing key yields the default, so callers may pass no
		// preferences at all.
		if(preferences != null && preferences.contains(key))
			return preferences.getFloat(key, defaultValue);
		return defaultValue;
	}
	
	
	// Select stored integer value, or default value when there is none.
	protected static int selectIntConfig(SharedPreferences preferences, String key, int defaultValue)
	{
		if(preferences != null && preferences.contains(key))
			return preferences.getInt(key, defaultValue);
		return defaultValue;
	}
	
	
	/**
	 * Check whether face data is kept in trust zone (TEE) or not.
	 * @return True if TEE is used.
	 */
	public static boolean useTEE()
	{
		return isPropertyEnabled(PROP_USE_TEE);
	}
}
