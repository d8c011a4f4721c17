/*
 * Stores and loads one face feature byte array and one face frame byte array as two fixed files in
 * the application cache directory. Saves, loads and deletes are queued on one shared worker
 * thread. Because that executor has a single thread, queued tasks run one at a time in submission
 * order, so a load queued after a save sees the saved data. Save and load results reach callbacks
 * posted through a Handler, while deletes call back on the worker thread itself. Beside this, the
 * class can open an SQLite database of face, user and user-face tables through a lazily built
 * SQLiteOpenHelper, and can cache face and user rows in maps keyed by id.
 */
package com.ixlalor.faceunlock.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.ixlalor.faceunlock.FaceUnlockApplication;
import com.ixlalor.faceunlock.utils.OperationResult;
import com.ixlalor.faceunlock.utils.ResultCallback;
import com.ixlalor.faceunlock.utils.SimpleRef;
import com.ixlalor.faceunlock.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Face data database.
 */
public class FaceDatabase {
	
	// Constants
	@SuppressWarnings("unused")
	private static final String COLUMN_ID = "_id";
	private static final String COLUMN_FEATURE_DATA = "feature_data";
	@SuppressWarnings("unused")
	private static final String COLUMN_FACE_ID = "face_id";
	@SuppressWarnings("unused")
	private static final String COLUMN_USER_ID = "user_id";
	private static final int DB_VERSION = 1;
	private static final String DB_NAME = "face.db";
	private static final String SQL_CREATE_TABLE_FACE = "CREATE TABLE "+FaceDatabase.TABLE_FACE+" ("+COLUMN_ID+" INTEGER PRIMARY KEY,"+COLUMN_FEATURE_DATA+" BLUB);";
	private static final String SQL_CREATE_TABLE_USER = "CREATE TABLE "+FaceDatabase.TABLE_USER+" ("+COLUMN_ID+" INTEGER PRIMARY KEY);";
	private static final String SQL_CREATE_TABLE_USER_FACE = "CREATE TABLE "+FaceDatabase.TABLE_USER_FACE+" ("+COLUMN_USER_ID+" INTEGER,"+COLUMN_FACE_ID+" INTEGER);";
	private static final String TABLE_FACE = "face";
	private static final String[] TABLE_FACE_COLUMNS = new String[] { COLUMN_ID, COLUMN_FEATURE_DATA };
	private static final String TABLE_USER = "user";
	private static final String[] TABLE_USER_COLUMNS = new String[] { COLUMN_ID };
	private static final String TABLE_USER_FACE = "user_face";
	private static final String[] TABLE_USER_FACE_COLUMNS = new String[] { COLUMN_USER_ID, COLUMN_FACE_ID };
	private static final String TAG = FaceDatabase.class.getSimpleName();
	private static final ExecutorService WORKER_THREAD = Executors.newFixedThreadPool(1);
	
	// Private static fields
	private static volatile SQLiteDatabase m_Database;
	private static final Object m_DatabaseLock = new Object();
	@SuppressWarnings("unused")
	private static Map<Long, FaceInfo> m_FaceInfoTable;
	@SuppressWarnings("unused")
	private static Map<Long, UserInfo> m_UserInfoTable;
	
	
	/**
	 * Delete previously saved face feature data.
	 * @param userId User ID.
	 * @param callback Callback.
	 */
	public static void deleteFaceFeature(int userId, final ResultCallback<Boolean> callback) {
		WORKER_THREAD.execute(new Runnable() {
			@Override
			public void run() {
				// Removes the same file that saveFaceFeature writes and loadFaceFeature reads; the
				// path does not depend on userId.
				File file = new File(FaceUnlockApplication.current().getCacheDir().getAbsolutePath()+"/tmp");
				if(file.exists())
					file.delete();
				// The callback runs on the worker thread rather than through a Handler, and it
				// always receives true, whatever delete returned.
				if(callback != null)
					callback.onResult(null, true);
			}
		});
	}
	
	
	/**
	 * Delete previously saved face frame data.
	 * @param userId User ID.
	 * @param callback Callback.
	 */
	public static void deleteFaceFrame(int userId, final ResultCallback<Boolean> callback) {
		WORKER_THREAD.execute(new Runnable() {
			@Override
			public void run() {
				// Removes the file written by saveFaceFrame and read by loadFaceFrameSync; the
				// callback likewise runs on the worker thread and always gets true.
				File file = new File(FaceUnlockApplication.current().getCacheDir().getAbsolutePath()+"/tmp_yuv");
				if(file.exists())
					file.delete();
				if(callback != null)
					callback.onResult(null, true);
			}
		});
	}
	
	
	/**
	 * Check whether face feature data is saved for specific user or not.
	 * @param userId User ID.
	 * @return Result.
	 */
	public static boolean hasFaceFeature(int userId) {
		// Checked on the caller's thread without queueing, so a save or delete still waiting on
		// the worker thread is not yet reflected.
		File file = new File(FaceUnlockApplication.current().getCacheDir().getAbsolutePath()+"/tmp");
		return file.exists();
	}

	
	/**
	 * Load face feature data for specific user.
	 * @param userId User ID.
	 * @param callback Callback.
	 * @return Whether request was accepted or not.
	 */
	public static boolean loadFaceFeature(int userId, final ResultCallback<byte[]> callback) {
		// Handler() binds to the calling thread's Looper, so the caller needs a Looper or the
		// constructor throws, and the callback runs on that thread rather than on the main thread.
		final Handler handler = new Handler();
		WORKER_THREAD.execute(new Runnable() {
			@Override
			public void run() {
				// Starts at null and stays null when the file is missing or reading fails, so the
				// callback gets null in both cases.
				final SimpleRef<byte[]> resultRef = new SimpleRef<byte[]>(null);
				try {
					File file = new File(FaceUnlockApplication.current().getCacheDir().getAbsolutePath()+"/tmp");
					// Returning here still runs the finally block, so the callback is posted with
					// null.
					if(!file.exists())
						return;
					try(FileInputStream inStream = new FileInputStream(file)) {
						try(ByteArrayOutputStream outStream = new ByteArrayOutputStream()) {
							byte[] buffer = new byte[4096];
							int count = 0;
							// read returns -1 at end of file, which ends the loop; a 10000-byte
							// file, for example, is copied in chunks of 4096, 4096 and 1808 bytes.
							while((count = inStream.read(buffer, 0, 4096)) > 0) {
								outStream.write(buffer, 0, count);
							}
							resultRef.set(outStream.toByteArray());
						}
					}
					catch(Throwable ex) {
						Log.e(TAG, "loadFaceFeature() - Error to load face feature", ex);
					}
				}
				finally {
					// Posting from finally gives exactly one callback per request, whether the
					// read succeeded, the file was missing or an error occurred.
					if(callback != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								callback.onResult(null, resultRef.get());
							}
						});
					}
				}
			}
		});
		// Always true because the request is only queued; the outcome arrives through the
		// callback.
		return true;
	}
	
	
	/**
	 * Load face frame data for specific user.
	 * @param userId User ID.
	 * @param callback Callback.
	 * @return Whether request was accepted or not.
	 */
	public static boolean loadFaceFrame(int userId, final ResultCallback<byte[]> callback) {
		// Unlike loadFaceFeature, the result is posted to the main thread, so any thread may call
		// this.
		final Handler handler = new Handler(Looper.getMainLooper());
		WORKER_THREAD.execute(new Runnable() {
			@Override
			public void run() {
				// Reuses the synchronous reader on the worker thread; the ref only carries its
				// result into the posted Runnable.
				final SimpleRef<byte[]> resultRef = new SimpleRef<byte[]>(FaceDatabase.loadFaceFrameSync(userId));
				if(callback != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.onResult(null, resultRef.get());
						}
					});
				}
			}
		});
		return true;
	}
	
	
	/**
	 * Load face frame data for specific user synchronously.
	 * @param userId User ID.
	 * @return Face frame data.
	 */
	public static byte[] loadFaceFrameSync(int userId) {
		byte[] frameData = null;
		File file = new File(FaceUnlockApplication.current().getCacheDir().getAbsolutePath()+"/tmp_yuv");
		// Null is returned both for a missing file and for any read error, so callers cannot tell
		// the two apart.
		if(!file.exists())
			return null;
		try(FileInputStream inStream = new FileInputStream(file)) {
			try(ByteArrayOutputStream outStream = new ByteArrayOutputStream()) {
				byte[] buffer = new byte[4096];
				int count = 0;
				while((count = inStream.read(buffer, 0, 4096)) > 0) {
					outStream.write(buffer, 0, count);
				}
				frameData = outStream.toByteArray();
			}
		}
		catch(Throwable ex) {
			Log.e(TAG, "loadFaceFrameSync() - Error to load face frame", ex);
			frameData = null;
		}
		return frameData;
	}
	
	
	// Called when creating database
	private static void onDatabaseCreate(SQLiteDatabase db) {
		// Creation is treated as an upgrade from version 0, so onDatabaseUpgrade skips the drops
		// and only creates the three tables.
		onDatabaseUpgrade(db, 0, DB_VERSION);
	}
	
	
	// Called when downgrading database
	private static void onDatabaseDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only logs; the existing schema and rows are left as they are.
		Log.w(TAG, "onDatabaseDowngrade() - DB downgrade from "+oldVersion+" to "+newVersion);
	}
	
	
	// Called when upgrading database
	private static void onDatabaseUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(TAG, "onDatabaseUpgrade() - Upgrade from "+oldVersion+" to "+newVersion);
		// With DB_VERSION at 1, every old version is below 6, so each upgrade with oldVersion
		// above 0 drops all three tables and recreates them empty, discarding stored rows.
		if(oldVersion < 6) {
			if(oldVersion > 0) {
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_USER);
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_FACE);
				db.execSQL("DROP TABLE IF EXISTS "+TABLE_USER_FACE);
			}
			db.execSQL(SQL_CREATE_TABLE_USER);
			db.execSQL(SQL_CREATE_TABLE_FACE);
			db.execSQL(SQL_CREATE_TABLE_USER_FACE);
		}
	}
	
	
	// Open database
	private static boolean openDatabase() {
		// Double-checked locking: the outer check skips the lock once the database is open, and
		// the inner check stops two threads that both saw null from opening it twice.
		if(m_Database == null) {
			synchronized(m_DatabaseLock) {
				if(m_Database == null) {
					Log.d(TAG, "openDatabase() - Start");
					long startTime = SystemClock.elapsedRealtime();
					SQLiteOpenHelper openHelper = new SQLiteOpenHelper(FaceUnlockApplication.current(), DB_NAME, null, DB_VERSION) {						
						@Override
						public void onCreate(SQLiteDatabase db) {
							FaceDatabase.onDatabaseCreate(db);
						}
						@Override
						public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
							FaceDatabase.onDatabaseDowngrade(db, oldVersion, newVersion);
						}
						@Override
						public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
							FaceDatabase.onDatabaseUpgrade(db, oldVersion, newVersion);
						}
					};
					try {
						// getWritableDatabase creates or upgrades the file as needed, calling the
						// onCreate or onUpgrade overrides above. On failure m_Database stays null,
						// so the next call tries again.
						m_Database = openHelper.getWritableDatabase();
						long endTime = SystemClock.elapsedRealtime();
						Log.d(TAG, "openDatabase() - Take "+(endTime - startTime)+" ms to open as writable");
					}
					catch(Throwable ex) {
						Log.e(TAG, "openDatabase() - Fail to open database", ex);
						return false;
					}
				}
			}
		}
		return true;
	}
	
	
	/**
	 * Save face feature data for specific user.
	 * @param userId User ID.
	 * @param data Face feature data.
	 * @param callback Callback.
	 * @return Whether request was accepted or not.
	 */
	public static boolean saveFaceFeature(int userId, final byte[] data, final ResultCallback<OperationResult> callback) {
		final Handler handler = new Handler(Looper.getMainLooper());
		WORKER_THREAD.execute(new Runnable() {
			@Override
			public void run() {
				// Defaults to FAIL so every early exit or exception reports failure unless the
				// write completes.
				final SimpleRef<OperationResult> resultRef = new SimpleRef<OperationResult>(OperationResult.FAIL);
				try {
					File file = new File(FaceUnlockApplication.current().getCacheDir().getAbsolutePath()+"/tmp");
					if(!file.exists()) {
						try {
							file.createNewFile();
						}
						catch(Throwable ex) {
							Log.e(TAG, "saveFaceFeature() - Error to create new file", ex);
							// This return still passes through finally, which posts FAIL.
							return;
						}
					}
					// FileOutputStream truncates the existing file, so new data replaces the old
					// bytes instead of being appended.
					try(FileOutputStream outStream = new FileOutputStream(file)) {
						// A null data array throws here and is caught below, leaving the result at
						// FAIL.
						outStream.write(data);
						resultRef.set(OperationResult.SUCCESS);
					}
					catch(Throwable ex) {
						Log.e(TAG, "saveFaceFeature() - Error to save face feature", ex);
					}
				}
				finally {
					if(callback != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								callback.onResult(null, resultRef.get());
							}
						});
					}
				}
			}
		});
		return true;
	}
	
	
	/**
	 * Save face frame data for specific user.
	 * @param userId User ID.
	 * @param yuvData Face frame data.
	 * @param callback Callback.
	 * @return Whether request was accepted or not.
	 */
	public static boolean saveFaceFrame(int userId, final byte[] yuvData, final ResultCallback<OperationResult> callback) {
		final Handler handler = new Handler(Looper.getMainLooper());
		WORKER_THREAD.execute(new Runnable() {
			@Override
			public void run() {
				// Mirrors saveFaceFeature for the frame file that loadFaceFrameSync reads and
				// deleteFaceFrame removes.
				final SimpleRef<OperationResult> resultRef = new SimpleRef<OperationResult>(OperationResult.FAIL);
				try {
					File file = new File(FaceUnlockApplication.current().getCacheDir().getAbsolutePath()+"/tmp_yuv");
					if(!file.exists()) {
						try {
							file.createNewFile();
						}
						catch(Throwable ex) {
							Log.e(TAG, "saveFaceFrame() - Error to create new file", ex);
							return;
						}
					}
					try(FileOutputStream outStream = new FileOutputStream(file)) {
						outStream.write(yuvData);
						resultRef.set(OperationResult.SUCCESS);
					}
					catch(Throwable ex) {
						Log.e(TAG, "saveFaceFrame() - Error to save face frame", ex);
					}
				}
				finally {
					if(callback != null) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								callback.onResult(null, resultRef.get());
							}
						});
					}
				}
			}
		});
		return true;
	}
	
	
	// Set up face information map
	private static boolean setupFaceInfoTable() {
		// Built only once. The map is assigned before the database is opened, so later calls
		// return true at once even if this open failed and the map stayed empty.
		if(m_FaceInfoTable != null)
			return true;
		m_FaceInfoTable = new HashMap<>();
		if(!openDatabase()) {
			Log.e(TAG, "setupFaceInfoTable() - Fail to open database");
			return false;
		}
		// Reads every face row with all columns; rows whose id is negative are left out of the
		// map.
		Cursor cursor = m_Database.query(TABLE_FACE, null, null, null, null, null, null);
		for(; cursor.moveToNext(); ) {
			FaceInfo info = new FaceInfo(cursor);
			if(info.id >= 0)
				m_FaceInfoTable.put(info.id, info);
		}
		return true;
	}
	
	
	// Set up user information map
	private static boolean setupUserInfoTable() {
		if(m_UserInfoTable != null)
			return true;
		// Same order as setupFaceInfoTable: a failed open here still leaves a non-null empty map
		// behind.
		m_UserInfoTable = new HashMap<>();
		if(!openDatabase()) {
			Log.e(TAG, "setupUserInfoTable() - Fail to open database");
			return false;
		}
		Cursor cursor = m_Database.query(TABLE_USER, null, null, null, null, null, null);
		for(; cursor.moveToNext(); ) {
			UserInfo info = new UserInfo(cursor);
			if(info.id >= 0)
				m_UserInfoTable.put(info.id, info);
		}
		return true;
	}
	
	
	// Static class for face feature information
	private static class FaceInfo {
		
		// Public fields
		public volatile byte[] featureData;
		public volatile long id;
		
		// Constructor
		FaceInfo(Cursor cursor) {
			// The -1 passed to Utils.getInt is the value setupFaceInfoTable filters out with its
			// id >= 0 check.
			id = Utils.getInt(cursor, COLUMN_ID, -1);
			featureData = Utils.getBlob(cursor, COLUMN_FEATURE_DATA);
		}
	}
	
	
	// Static class for user and face relation information
	private static class UserFaceRelationInfo {
		
		// Public fields
		public volatile long faceId;
		public volatile long userId;
		
		// Constructor
		UserFaceRelationInfo(Cursor cursor) {
			// Each row of user_face links one user id to one face id; -1 is passed as the default
			// for either column.
			userId = Utils.getInt(cursor, COLUMN_USER_ID, -1);
			faceId = Utils.getInt(cursor, COLUMN_FACE_ID, -1);
		}
	}
	
	
	// Static class for user information
	private static class UserInfo {
		
		// Public fields
		public volatile long id;
		
		// Constructor
		UserInfo(Cursor cursor) {
			// User rows carry only an id, read with the same -1 default that setupUserInfoTable
			// skips.
			id = Utils.getInt(cursor, COLUMN_ID, -1);
		}
	}
}
