package com.ixlalor.faceunlock.utils;

/**
 * Device rotation.
 */
public enum Rotation
{
	/** Upside-down portrait mode. */
	INVERSE_PORTRAIT(180),

	/** Inverse landscape mode. */
	INVERSE_LANDSCAPE(90),

	/** Landscape mode. */
	LANDSCAPE(270),

	/** Portrait mode. */
	PORTRAIT(0);
	
	
	/**
	 * Create {@link Rotation} from orientation value.
	 * @param orientation Orientation value.
	 * @return {@link Rotation}.
	 */
	public static Rotation fromOrientation(int orientation)
	{
		// Each range is centred on its rotation's angle: 45 to 134 gives 90, 135 to 224 gives 180,
		// and 225 to 314 gives 270.
		if(orientation >= 45 && orientation < 135)
		    return Rotation.INVERSE_LANDSCAPE;
		if(orientation >= 135 && orientation < 225)
		    return Rotation.INVERSE_PORTRAIT;
		if(orientation >= 225 && orientation < 315)
		    return Rotation.LANDSCAPE;
		// Anything else falls back to PORTRAIT, including 315 to 359, negative values and values
		// of 360 or more.
		return Rotation.PORTRAIT;
	}
	
	
	// Private constructor.
	private Rotation(int orientation)
	{
		m_Orientation = orientation;
	}
	
	
	/**
	 * Get orientation.
	 * @return Orientation.
	 */
	public int getOrientation()
	{
		return m_Orientation;
	}
	
	
	/**
	 * Change to angle degrees.
	 * @return Degrees.
	 */
	public int toDegrees()
	{
		switch(this)
		{
			case PORTRAIT:
				return 0;
			case LANDSCAPE:
				return 270;
			case INVERSE_PORTRAIT:
				return 180;
			case INVERSE_LANDSCAPE:
				return 90;
		}
		return 0;
	}
	
	
	// Private fields.
	private final int m_Orientation;
}
