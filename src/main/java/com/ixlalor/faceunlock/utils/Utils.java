/*
 * Static helpers for a face-unlock feature: sampled bitmap decoding from files, null-tolerant
 * Cursor column reads, aspect-ratio fitting, reading whole streams into byte arrays, reading
 * system properties by reflection, and NV21 frame scaling through a native library loaded on
 * demand. Bitmap decoding chains getRatioStretchedSize to find the target size,
 * calculateSampleSize to pick a power-of-two decode factor, then a Matrix pass to reach the exact
 * size. The only shared state is two lazily set static flags: the cached OEM-region result and
 * whether the native library is loaded. Most failures are logged and returned as null, false or a
 * default value.
 */
package com.ixlalor.faceunlock.utils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for common operations.
 */
public final class Utils
{
	// Constants
	private static final String TAG = Utils.class.getSimpleName();
	
	// Private members
	private static Boolean m_IsHydrogenOS;
	/**
	 * Set only after System.loadLibrary returns, so a failed load is attempted again on the next
	 * call.
	 */
	private static boolean m_IsLibraryLoaded;
	
	// Calculate natural sample size.
	public static int calculateSampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight)
	{
		// Defaults to the result that stays at or above the target size, leaving the final
		// downscale to the caller.
		return calculateSampleSize(sourceWidth, sourceHeight, targetWidth, targetHeight, false);
	}
	public static int calculateSampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, boolean scaleUp)
	{
		// Starts one power of two ahead and halves the source on each pass. For example, 4000x3000
		// toward 1000x750 goes to sample 4 with halves 1000x750, and the loop stops there.
		int sampleSize = 2;
		int sourceHalfWidth = sourceWidth >> 1;
		int sourceHalfHeight = sourceHeight >> 1;
		while(sourceHalfWidth > targetWidth || sourceHalfHeight > targetHeight)
		{
			sampleSize <<= 1;
			sourceHalfWidth >>= 1;
			sourceHalfHeight >>= 1;
		}
		// Without scaleUp the last doubling is undone, so the 4000x3000 case returns 2 (a
		// 2000x1500 decode) rather than 4. A source already within the target, such as 800x600
		// toward 1000x750, gives 1, or 2 when scaleUp is set.
		if(!scaleUp)
			sampleSize >>= 1;
		return sampleSize;
	}
	
	
	// Decode bitmap.
	@SuppressWarnings("resource")
	private static Bitmap decodeBitmap(InputStream stream, Integer rotation, int desiredWidth, int desiredHeight, Config bitmapConfig, SimpleRef<Boolean> cancellation)
	{
		// check cancellation and prepare options
		BitmapFactory.Options options;
		// Returns before any stream reading if the caller has already set the cancellation flag.
		try
		{
			if(cancellation != null && cancellation.get())
				return null;
			options = new BitmapFactory.Options();
			// The first pass only fills outWidth and outHeight, with no pixel allocation, so the
			// sample size can be chosen before the real decode.
			options.inJustDecodeBounds = true;
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "decodeBitmap() - Fail to decode bitmap", ex);
			return null;
		}
		
		// get bitmap width and height without loading data
		try(StreamState streamState = new StreamState(stream))
		{
			// A failure here is only logged. Decoding continues with whatever outWidth and
			// outHeight the options hold.
			BitmapFactory.decodeStream(stream, null, options);
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "Fail to decode stream", ex);
		}
		
		// load bitmap data
		try
		{
			// calculate size
			int bitmapWidth = options.outWidth;
			int bitmapHeight = options.outHeight;
			// Fits the image inside the desired box while keeping its aspect ratio. scaleDownOnly
			// keeps small images at their own size rather than enlarging them.
			Size loadSize = getRatioStretchedSize(bitmapWidth, bitmapHeight, desiredWidth, desiredHeight, true);
			int loadWidth = loadSize.getWidth();
			int loadHeight = loadSize.getHeight();

			// calculate sample size
			options.inSampleSize = calculateSampleSize(bitmapWidth, bitmapHeight, loadWidth, loadHeight);
			
			// check cancellation
			if(cancellation != null && cancellation.get())
				return null;
			
			// decode bitmap
			if(cancellation != null && cancellation.get())
				return null;
			// The same options object is reused, so inJustDecodeBounds must be cleared or this
			// second call would again return no pixels.
			options.inJustDecodeBounds = false;
			options.inPreferredConfig = bitmapConfig;
			Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
			if(bitmap == null)
			{
				Log.e(TAG, "decodeBitmap() - Fail to decode image");
				return null;
			}
			
			// resize and rotate bitmap
			if(cancellation != null && cancellation.get())
				return null;
			// Sampling only divides by powers of two, so the decoded bitmap usually differs from
			// loadWidth x loadHeight. One filtered createBitmap applies the exact scale and then
			// the rotation.
			if(bitmap.getWidth() != loadWidth || bitmap.getHeight() != loadHeight || rotation != 0)
			{
				Matrix matrix = new Matrix();
				if(bitmap.getWidth() != loadWidth || bitmap.getHeight() != loadHeight)
					matrix.postScale((float)loadWidth / bitmap.getWidth(), (float)loadHeight / bitmap.getHeight());
				if(rotation != 0)
					matrix.postRotate(rotation);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			}
			if(cancellation != null && cancellation.get())
				return null;
			return bitmap;
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "decodeBitmap() - Fail to decode bitmap", ex);
			return null;
		}
	}
	
	
	// Decode bitmap.
	public static Bitmap decodeBitmap(String filePath, int desiredWidth, int desiredHeight, Config bitmapConfig, SimpleRef<Boolean> cancellation)
	{
		// create stream
		try(InputStream stream = new FileInputStream(filePath))
		{
			// File-based decoding always passes a rotation of 0, so only scaling can trigger the
			// matrix pass.
			Bitmap bitmap = decodeBitmap(stream, 0, desiredWidth, desiredHeight, bitmapConfig, cancellation);
			if(bitmap == null)
				Log.e(TAG, "decodeBitmap() - Fail to decode '" + filePath + "'");
			return bitmap;
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "decodeBitmap() - Fail to decode '" + filePath + "'", ex);
			return null;
		}
	}
	
	
	// Get BLOB from database.
	public static byte[] getBlob(Cursor cursor, String columnName)
	{
		// Returns null for a null cursor, an absent column (index -1), an SQL NULL, or any
		// exception from the cursor.
		if(cursor != null)
		{
			try
			{
				int columnIndex = cursor.getColumnIndex(columnName);
				if(columnIndex >= 0 && !cursor.isNull(columnIndex))
					return cursor.getBlob(columnIndex);
			}
			catch(Throwable ex)
			{}
		}
		return null;
	}
	
	
	// Get double from database.
	public static double getDouble(Cursor cursor, String columnName, double defaultValue)
	{
		// The default covers the same cases as getBlob: no cursor, no column, NULL value, or a
		// thrown exception.
		if(cursor != null)
		{
			try
			{
				int columnIndex = cursor.getColumnIndex(columnName);
				if(columnIndex >= 0 && !cursor.isNull(columnIndex))
					return cursor.getDouble(columnIndex);
			}
			catch(Throwable ex)
			{
				return defaultValue;
			}
		}
		return defaultValue;
	}
	
	
	// Get integer from database.
	public static int getInt(Cursor cursor, String columnName, int defaultValue)
	{
		// Follows the same fallback rules as getDouble.
		if(cursor != null)
		{
			try
			{
				int columnIndex = cursor.getColumnIndex(columnName);
				if(columnIndex >= 0 && !cursor.isNull(columnIndex))
					return cursor.getInt(columnIndex);
			}
			catch(Throwable ex)
			{
				return defaultValue;
			}
		}
		return defaultValue;
	}
	
	
	// Get long value from database.
	public static long getLong(Cursor cursor, String columnName, long defaultValue)
	{
		// Follows the same fallback rules as getDouble.
		if(cursor != null)
		{
			try
			{
				int columnIndex = cursor.getColumnIndex(columnName);
				if(columnIndex >= 0 && !cursor.isNull(columnIndex))
					return cursor.getLong(columnIndex);
			}
			catch(Throwable ex)
			{
				return defaultValue;
			}
		}
		return defaultValue;
	}
	
	
	// Get ratio-stretched size
	public static Size getRatioStretchedSize(int width, int height, int destWidth, int destHeight, boolean scaleDownOnly)
	{
		// Each float result is rounded to the nearest pixel.
		SizeF size = getRatioStretchedSize((float)width, (float)height, (float)destWidth, (float)destHeight, scaleDownOnly);
		return new Size(Math.round(size.getWidth()), Math.round(size.getHeight()));
	}
	public static SizeF getRatioStretchedSize(float width, float height, float destWidth, float destHeight, boolean scaleDownOnly)
	{
		SizeF finalSize;
		// Any non-positive dimension yields 0x0, which later acts as an empty target size.
		if(destWidth <= 0 || destHeight <= 0 || width <= 0 || height <= 0)
			finalSize = new SizeF(0, 0);
		else
		{
			// Picks the tighter axis so the result fits both limits. For example, 4000x3000 into
			// 1000x1000 gives min(0.25, 0.333) = 0.25, which is 1000x750.
			float ratio = Math.min(destWidth / width, destHeight / height);
			if(ratio > 1 && scaleDownOnly)
				finalSize = new SizeF(width, height);
			else
				finalSize = new SizeF(width * ratio, height * ratio);
		}
		return finalSize;
	}
	
	
	// Get string from database.
	public static String getString(Cursor cursor, String columnName)
	{
		// Follows the same null rules as getBlob.
		if(cursor != null)
		{
			try
			{
				int columnIndex = cursor.getColumnIndex(columnName);
				if(columnIndex >= 0 && !cursor.isNull(columnIndex))
					return cursor.getString(columnIndex);
			}
			catch(Throwable ex)
			{}
		}
		return null;
	}
	
	
	// Get system property
	public static String getSystemProperty(String key)
	{
		try
		{
			// android.os.SystemProperties is a hidden platform class, so it is reached by
			// reflection. Any lookup or invoke failure is logged and gives null.
			Class<?> classSystemProperties = Class.forName("android.os.SystemProperties");
			Method methodGet = classSystemProperties.getDeclaredMethod("get", String.class);
			return (String)methodGet.invoke(null, key);
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "getSystemProperty() - Error when get system property", ex);
			return null;
		}
	}
	
	
	// Check whether current device is running HydrogenOS (OEM region contains "CN") or not.
	public static boolean isHydrogenOS()
	{
		// A null field means the property has not been read yet. After the first call, the cached
		// answer is returned without another reflective lookup.
		if(m_IsHydrogenOS != null)
			return m_IsHydrogenOS;
		String oemRegion = getSystemProperty("persist.sys.oem.region");
		if(oemRegion != null && oemRegion.contains("CN"))
			m_IsHydrogenOS = true;
		else
			m_IsHydrogenOS = false;
		return m_IsHydrogenOS;
	}
	
	
	// Load file data
	public static byte[] loadFileData(File file)
	{
		// Delegates to the path overload, which opens the file and closes it again.
		return loadFileData(file.getAbsolutePath());
	}
	/**
	 * Reads 4096-byte chunks until read returns -1 (or 0). The stream passed in is not closed
	 * here; only the in-memory buffer is.
	 */
	public static byte[] loadFileData(InputStream stream)
	{
		try(ByteArrayOutputStream memoryStream = new ByteArrayOutputStream())
		{
			byte[] buffer = new byte[4096];
			int readCount;
			while((readCount = stream.read(buffer, 0, buffer.length)) > 0)
				memoryStream.write(buffer, 0, readCount);
			return memoryStream.toByteArray();
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "loadFileData() - Error to read file data", ex);
			return null;
		}
	}
	/**
	 * Try-with-resources closes the file stream even when reading fails. Both open and read errors
	 * give null.
	 */
	public static byte[] loadFileData(String path)
	{
		try(InputStream stream = new FileInputStream(path))
		{
			return loadFileData(stream);
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "loadFileData() - Error to read file data", ex);
			return null;
		}
	}
	
	
	// Load native library
	private static boolean loadLibrary()
	{
		// Returns true on each path. A failed load shows up as an error thrown by
		// System.loadLibrary, which reaches the caller of scaleNV21Image.
		if(!m_IsLibraryLoaded)
		{
			System.loadLibrary("opfaceunlock");
			m_IsLibraryLoaded = true;
			return true;
		}
		return true;
	}
	
	
	// Perform native image scaling (Y_plane + interleaved_UV_plane)
	public static boolean scaleNV21Image(byte[] srcData, int srcWidth, int srcHeight, byte[] dstData, int scaledWidth, int scaledHeight) 
	{
		// NV21 stores one interleaved VU pair per 2x2 block of luma pixels, so both the source and
		// destination sizes must be even.
		if (scaledWidth % 2 != 0 || scaledHeight % 2 != 0)
		{
			Log.w(TAG, "scaleNV21Image() - scaledWidthL " + scaledWidth + " or scaledHeight: "+ scaledHeight + " is not divisible by 2");
			return false;
		}

		if (srcWidth % 2 != 0 || srcHeight % 2 != 0)
		{
			Log.w(TAG, "scaleNV21Image() - srcWidth " + srcWidth + " or srcHeight: "+ srcHeight + " is not divisible by 2");
			return false;
		}

		// An NV21 frame needs width*height bytes of Y plus half that for VU. For example, 640x480
		// needs 307200 + 153600 = 460800 bytes.
		if (dstData.length < scaledWidth * scaledHeight * 3 / 2)
		{
			Log.w(TAG, "scaleNV21Image() - Invalid YUV data size");
			return false;
		}

		// Equal sizes are copied in Java without loading the native library.
		if (srcWidth == scaledWidth && srcHeight == scaledHeight)
		{
			System.arraycopy(srcData, 0, dstData, 0, scaledWidth * scaledHeight * 3 / 2);
			return true;
		}

		if (!loadLibrary())
			return false;

		return scaleNV21ImageNative(srcData, srcWidth, srcHeight, dstData, scaledWidth, scaledHeight);
	}
	/**
	 * Implemented in the opfaceunlock library, which loadLibrary must have loaded before this is
	 * called.
	 */
	private static native boolean scaleNV21ImageNative(byte[] srcData, int srcWidth, int srcHeight, byte[] dstData, int scaledWidth, int scaledHeight);
	
	
	/**
	 * Select proper content size based on source size.
	 * 
	 * @param sourceWidth source width.
	 * @param sourceHeight source height.
	 * @param supportedSizes candidate sizes.
	 * @return proper size or {@code null} if proper size not found.
	 */
	public static Size selectProperContentSize(int sourceWidth, int sourceHeight, List<Size> supportedSizes)
	{
		// check parameter
		if (supportedSizes == null || supportedSizes.isEmpty() || sourceWidth <= 0 || sourceHeight <= 0)
			return null;

		// try to select same ratio
		List<Size> sameRatioSizes = new ArrayList<Size>();
		// Candidates count as the same ratio when they differ by at most 0.01, which absorbs
		// rounding in sizes like 1920x1080 versus 1280x720. Sizes with a zero or negative side are
		// skipped.
		float sourceRatio = (float) sourceWidth / sourceHeight;
		for (Size size : supportedSizes)
		{
			if (size.getWidth() <= 0 || size.getHeight() <= 0)
				continue;
			float ratio = (float) size.getWidth() / size.getHeight();
			if (Math.abs(sourceRatio - ratio) <= 0.01)
				sameRatioSizes.add(size);
		}

		// no same ratio
		if (sameRatioSizes.isEmpty())
		{
			Log.d(TAG, "selectProperContentSize() - No same ratio");
			return null;
		}

		// find minimal size
		Size finalSize = new Size(Integer.MAX_VALUE, Integer.MAX_VALUE);
		// Keeps the narrowest same-ratio size that is at least as wide as the source. For a
		// 1280x720 source with 1920x1080, 1280x720 and 3840x2160 available, the result is
		// 1280x720. On equal widths, the first one listed wins.
		for (Size size : sameRatioSizes)
		{
			if (size.getWidth() < sourceWidth)
				continue;
			if (size.getWidth() < finalSize.getWidth())
				finalSize = size;
		}
		// The sentinel is still in place only when every same-ratio size was narrower than the
		// source.
		if (finalSize.getWidth() == Integer.MAX_VALUE)
		{
			Log.d(TAG, "selectProperContentSize() - Result size not found");
			return null;
		}
		return finalSize;
	}
}
