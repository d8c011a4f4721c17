/*
 * Holds the project's custom permission names as string constants, nested in a permission class
 * shaped like android.Manifest.permission.
 */
package com.ixlalor.faceunlock;

/**
 * Defines string constants for project-specific permissions.
 */
public final class Manifest
{
	/**
	 * Permission names.
	 */
    public static final class permission
    {
        public static final String FACE_SETTING =
                "com.ixlalor.faceunlock.permission.FACE_SETTING";
        
        public static final String FACE_UNLOCK =
                "com.ixlalor.faceunlock.permission.FACE_UNLOCK";
    }
    
}
