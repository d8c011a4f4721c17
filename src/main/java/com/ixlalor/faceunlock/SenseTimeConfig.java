/*
 * Supplies face engine tuning values: liveness ("hacker") and same-person thresholds, minimum
 * quality, and maximum pitch, roll and yaw. Each value has a separate form for setting up a face
 * and for unlocking. Every getter passes the shared preferences field, a key and a default of
 * matching type to selectFloatConfig or selectIntConfig inherited from Config. The preferences
 * file is opened once, in the static initializer, and only when isDebugMode() is true; otherwise
 * null is passed to the helpers.
 */
package com.ixlalor.faceunlock;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Has only static members, and the extends clause is what makes isDebugMode and the select helpers
 * callable unqualified.
 */
public class SenseTimeConfig extends Config
{
	// Default configurations
	public static final float DEFAULT_HACKER_THRESHOLD_WHEN_SETTING = 0.95f;
	/**
	 * Each setting default equals its unlocking counterpart, for example 0.95 for both hacker
	 * thresholds and 0.8 for both same-person thresholds.
	 */
	public static final float DEFAULT_HACKER_THRESHOLD_WHEN_UNLOCKING = 0.95f;
	/**
	 * Pose limits are ints read with selectIntConfig, while thresholds and quality are floats read
	 * with selectFloatConfig, matching each default's type.
	 */
	public static final int DEFAULT_MAX_FACE_PITCH_WHEN_SETTING = 20;
	public static final int DEFAULT_MAX_FACE_PITCH_WHEN_UNLOCKING = 20;
	public static final int DEFAULT_MAX_FACE_ROLL_WHEN_SETTING = 10;
	public static final int DEFAULT_MAX_FACE_ROLL_WHEN_UNLOCKING = 10;
	public static final int DEFAULT_MAX_FACE_YAW_WHEN_SETTING = 10;
	public static final int DEFAULT_MAX_FACE_YAW_WHEN_UNLOCKING = 10;
	public static final float DEFAULT_MIN_QUALITY_WHEN_SETTING = 2.0f;
	public static final float DEFAULT_MIN_QUALITY_WHEN_UNLOCKING = 2.0f;
	public static final float DEFAULT_SAME_PERSON_THRESHOLD_WHEN_SETTING = 0.8f;
	public static final float DEFAULT_SAME_PERSON_THRESHOLD_WHEN_UNLOCKING = 0.8f;
	
	// Configuration preferences
	private static final String PREF_KEY_HACKER_THRESHOLD_WHEN_SETTING = "HackerThresholdWhenSetting";
	/**
	 * These are the entry names inside the config_sensetime file, and renaming one stops an
	 * already stored override from being read.
	 */
	private static final String PREF_KEY_HACKER_THRESHOLD_WHEN_UNLOCKING = "HackerThresholdWhenUnlocking";
	private static final String PREF_KEY_MAX_FACE_PITCH_WHEN_SETTING = "MaxFacePitchWhenSetting";
	private static final String PREF_KEY_MAX_FACE_PITCH_WHEN_UNLOCKING = "MaxFacePitchWhenUnlocking";
	private static final String PREF_KEY_MAX_FACE_ROLL_WHEN_SETTING = "MaxFaceRollWhenSetting";
	private static final String PREF_KEY_MAX_FACE_ROLL_WHEN_UNLOCKING = "MaxFaceRollWhenUnlocking";
	private static final String PREF_KEY_MAX_FACE_YAW_WHEN_SETTING = "MaxFaceYawWhenSetting";
	private static final String PREF_KEY_MAX_FACE_YAW_WHEN_UNLOCKING = "MaxFaceYawWhenUnlocking";
	private static final String PREF_KEY_MIN_QUALITY_WHEN_SETTING = "MinQualityWhenSetting";
	private static final String PREF_KEY_MIN_QUALITY_WHEN_UNLOCKING = "MinQualityWhenUnlocking";
	private static final String PREF_KEY_SAME_PERSON_THRESHOLD_WHEN_SETTING = "SamePersonThresholdWhenSetting";
	private static final String PREF_KEY_SAME_PERSON_THRESHOLD_WHEN_UNLOCKING = "SamePersonThresholdWhenUnlocking";
	/**
	 * Opened with MODE_PRIVATE, so the file is readable only by this app's own uid.
	 */
	private static final String PREF_NAME = "config_sensetime";
	
	// Constants
	private static final String TAG = SenseTimeConfig.class.getSimpleName();
	
	// Static fields
	private static SharedPreferences m_ConfigPreferences;
	
	
	// Static initialization
	static
	{
		// The static block runs on first use of the class, so in debug mode
		// FaceUnlockApplication.current() must already return the application by then.
		if(isDebugMode())
			m_ConfigPreferences = FaceUnlockApplication.current().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		else
			m_ConfigPreferences = null;
	}
	
	
	// Get hacker threshold when setting.
	public static float hackerThresholdWhenSetting()
	{
		// Nothing is cached here, so each call goes back to the helper and a newly stored value is
		// seen on the next call.
		return selectFloatConfig(m_ConfigPreferences, PREF_KEY_HACKER_THRESHOLD_WHEN_SETTING, DEFAULT_HACKER_THRESHOLD_WHEN_SETTING);
	}
	
	
	// Get hacker threshold when unlocking
	public static float hackerThresholdWhenUnlocking()
	{
		return selectFloatConfig(m_ConfigPreferences, PREF_KEY_HACKER_THRESHOLD_WHEN_UNLOCKING, DEFAULT_HACKER_THRESHOLD_WHEN_UNLOCKING);
	}
	
	
	// Get maximum face pitch when setting
	public static int maxFacePitchWhenSetting()
	{
		// Pitch limits default to 20, twice the roll and yaw limits of 10, in both modes.
		return selectIntConfig(m_ConfigPreferences, PREF_KEY_MAX_FACE_PITCH_WHEN_SETTING, DEFAULT_MAX_FACE_PITCH_WHEN_SETTING);
	}
	
	
	// Get maximum face pitch when unlocking
	public static int maxFacePitchWhenUnlocking()
	{
		return selectIntConfig(m_ConfigPreferences, PREF_KEY_MAX_FACE_PITCH_WHEN_UNLOCKING, DEFAULT_MAX_FACE_PITCH_WHEN_UNLOCKING);
	}
	
	
	// Get maximum face roll when setting
	public static int maxFaceRollWhenSetting()
	{
		return selectIntConfig(m_ConfigPreferences, PREF_KEY_MAX_FACE_ROLL_WHEN_SETTING, DEFAULT_MAX_FACE_ROLL_WHEN_SETTING);
	}
	
	
	// Get maximum face roll when unlocking
	public static int maxFaceRollWhenUnlocking()
	{
		return selectIntConfig(m_ConfigPreferences, PREF_KEY_MAX_FACE_ROLL_WHEN_UNLOCKING, DEFAULT_MAX_FACE_ROLL_WHEN_UNLOCKING);
	}
	
	
	// Get maximum face yaw when setting
	public static int maxFaceYawWhenSetting()
	{
		return selectIntConfig(m_ConfigPreferences, PREF_KEY_MAX_FACE_YAW_WHEN_SETTING, DEFAULT_MAX_FACE_YAW_WHEN_SETTING);
	}
	
	
	// Get maximum face yaw when unlocking
	public static int maxFaceYawWhenUnlocking()
	{
		return selectIntConfig(m_ConfigPreferences, PREF_KEY_MAX_FACE_YAW_WHEN_UNLOCKING, DEFAULT_MAX_FACE_YAW_WHEN_UNLOCKING);
	}
	
	
	// Get minimum quality when setting
	public static float minQualityWhenSetting()
	{
		// Minimum quality defaults to 2.0 for both setting and unlocking.
		return selectFloatConfig(m_ConfigPreferences, PREF_KEY_MIN_QUALITY_WHEN_SETTING, DEFAULT_MIN_QUALITY_WHEN_SETTING);
	}
	
	
	// Get minimum quality when unlocking
	public static float minQualityWhenUnlocking()
	{
		return selectFloatConfig(m_ConfigPreferences, PREF_KEY_MIN_QUALITY_WHEN_UNLOCKING, DEFAULT_MIN_QUALITY_WHEN_UNLOCKING);
	}
	
	
	// Get same person threshold when setting
	public static float samePersonThresholdWhenSetting()
	{
		// Setting and unlocking use separate keys, so a stored override can change one mode's
		// threshold without the other.
		return selectFloatConfig(m_ConfigPreferences, PREF_KEY_SAME_PERSON_THRESHOLD_WHEN_SETTING, DEFAULT_SAME_PERSON_THRESHOLD_WHEN_SETTING);
	}
	
	
	// Get same person threshold when unlocking
	public static float samePersonThresholdWhenUnlocking()
	{
		// The unlocking value is read independently of the setting value, with no shared default.
		return selectFloatConfig(m_ConfigPreferences, PREF_KEY_SAME_PERSON_THRESHOLD_WHEN_UNLOCKING, DEFAULT_SAME_PERSON_THRESHOLD_WHEN_UNLOCKING);
	}
}
