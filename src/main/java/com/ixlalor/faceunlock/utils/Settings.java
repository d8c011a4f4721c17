/*
 * Stores boolean and string values in the private "faceunlock" preferences. Every get and set goes
 * through loadSharedPreferences. On first use, that method records whether FaceDatabase holds a
 * face feature in slot 0. If it does, the method saves a hex face token and deletes that feature.
 */
package com.ixlalor.faceunlock.utils;

import android.content.SharedPreferences;

import com.ixlalor.faceunlock.FaceUnlockApplication;
import com.ixlalor.faceunlock.database.FaceDatabase;

public class Settings
{
	// Public constants
	public static final String KEY_FACE_TOKEN = "FaceToken";
	public static final String KEY_IS_FACE_FEATURE_SAVED = "IsFaceFeatureSaved";
	public static final String KEY_IS_GSM_FACELOCK_HIDDEN = "IsGsmFacelockHidden";
	
	
	// Private constants
	private static final String SETTINGS_NAME = "faceunlock";
	
	
	// Get boolean settings.
	public static boolean getBoolean(String name)
	{
		return loadSharedPreferences().getBoolean(name, false);
	}
	
	// Get string settings.
	public static String getString(String name)
	{
		return loadSharedPreferences().getString(name, null);
	}
	
	// Load SharedPreferences. 
	private static SharedPreferences loadSharedPreferences()
	{
		SharedPreferences sp = FaceUnlockApplication.current()
				.getSharedPreferences(SETTINGS_NAME, FaceUnlockApplication.MODE_PRIVATE);
		// This block runs only while the saved-flag key is absent, so the migration happens once.
		if(!sp.contains(KEY_IS_FACE_FEATURE_SAVED))
		{
			boolean hasFaceFeature = FaceDatabase.hasFaceFeature(0);
			sp.edit().putBoolean(KEY_IS_FACE_FEATURE_SAVED, hasFaceFeature).apply();
			if(hasFaceFeature)
			{
				// The token is the hex hash of a new Object, and it is written before the slot 0
				// feature is deleted.
				sp.edit().putString(Settings.KEY_FACE_TOKEN, Integer.toHexString(new Object().hashCode())).apply();
				FaceDatabase.deleteFaceFeature(0, null);
			}
		}
		return sp;
	}
	
	// Set settings.
	public static void set(String name, String value)
	{
		loadSharedPreferences().edit().putString(name, value).apply();
	}
	public static void set(String name, boolean value)
	{
		loadSharedPreferences().edit().putBoolean(name, value).apply();
	}
}
