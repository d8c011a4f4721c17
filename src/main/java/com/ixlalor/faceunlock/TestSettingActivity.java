package com.ixlalor.faceunlock;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.internal.policy.IOPFaceSettingService;
import com.ixlalor.faceunlock.utils.Log;

/**
 * Activity to test setting process.
 */
public class TestSettingActivity extends Activity
{
	// Constants
	static final String TAG = TestSettingActivity.class.getSimpleName();
	
	
	// Test bind setting
	private void testBindSettingService()
	{
		// create intent
		Intent intent = new Intent();
		intent.setClassName("com.ixlalor.faceunlock", "com.ixlalor.faceunlock.FaceSettingService");
		
		// bind service
		this.bindService(intent, new ServiceConnection()
		{
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) 
			{
				// checkState runs before removeFace on the same binder; a RemoteException from
				// either ends the sequence without any report.
				IOPFaceSettingService faceSettingService = IOPFaceSettingService.Stub.asInterface(service);
				try
				{
					faceSettingService.checkState(0);
					faceSettingService.removeFace(0);
				}
				catch(RemoteException ex)
				{}
			}
			@Override
			public void onServiceDisconnected(ComponentName name) 
			{}
		}, Context.BIND_AUTO_CREATE);
	}
	
	
	// Called when activity return from other one
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only logs; the launch in onCreate uses request code 1000.
		Log.v(TAG, "onActivityResult() - Request code : " + requestCode + ", result code : " + resultCode);
	}
	
	
	// Called when creating
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// call super
		super.onCreate(savedInstanceState);
		
		// check and remove face through setting service
		this.testBindSettingService();
		
		// create intent
		Intent intent = new Intent();
		// The face unlock activity starts with start mode 0 under the extra
		// FaceUnlockActivity.StartMode, and its result returns to onActivityResult.
		intent.putExtra("FaceUnlockActivity.StartMode", FaceUnlockActivity.START_MODE_NORMAL);
		intent.setClassName("com.ixlalor.faceunlock", "com.ixlalor.faceunlock.FaceUnlockActivity");
		
		// start face unlock activity
		this.startActivityForResult(intent, 1000);
	}
	
	
	// Called when destroying
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
