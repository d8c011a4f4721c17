/*
 * Runs three manual face recognition tests from one screen: it binds a remote face unlock service
 * and shows its callbacks, compares each file in a folder of raw NV21 frames against the stored
 * face feature, and compares live camera frames shown on a surface view. Service callbacks and
 * engine results can arrive on other threads, so the handlers repost themselves through a Handler
 * before touching views. onCreateView fills the view fields that every click handler uses.
 * onDestroy unbinds the service if it is connected and stops and releases any camera.
 */
package com.ixlalor.faceunlock;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.internal.policy.IOPFacelockCallback;
import com.android.internal.policy.IOPFacelockService;
import com.ixlalor.faceunlock.camera.CameraDevice;
import com.ixlalor.faceunlock.database.FaceDatabase;
import com.ixlalor.faceunlock.engine.FaceEngine;
import com.ixlalor.faceunlock.utils.OperationResult;
import com.ixlalor.faceunlock.utils.ResultCallback;
import com.ixlalor.faceunlock.utils.SimpleRef;
import com.ixlalor.faceunlock.utils.Token;
import com.ixlalor.faceunlock.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to test recognizing face.
 */
public class TestRecognizeFragment extends Fragment
{
	// Constants
	static final String TAG = TestRecognizeFragment.class.getSimpleName();
	
	// Private fields
	private CameraDevice m_CameraDevice;
	/**
	 * Binder callback passed to the service in registerCallback and unregisterCallback; each of
	 * its methods forwards to the matching onService method of this fragment.
	 */
	private IOPFacelockCallback m_FaceServiceCallback;
	/**
	 * Null until the first successful connection; afterwards it keeps the last proxy, even after a
	 * disconnect.
	 */
	private IOPFacelockService m_FaceUnlockService;
	/**
	 * Created in the constructor, so it posts to the looper of the thread that builds the
	 * fragment; the callback methods use it to move their work off binder threads.
	 */
	private Handler m_Handler;
	/**
	 * Set on connect and cleared on disconnect; it decides whether the remote service button binds
	 * or restarts recognition, and whether onDestroy unbinds.
	 */
	private boolean m_IsServiceConnected;
	/**
	 * The same instance is passed to bindService and unbindService, because unbinding matches the
	 * connection object that was used to bind.
	 */
	private ServiceConnection m_ServiceConnection = new ServiceConnection()
	{
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) 
		{
			onFaceUnlockServiceConnected(service);
		}
		@Override
		public void onServiceDisconnected(ComponentName name) 
		{
			onFaceUnlockServiceDisconnected();
		}
	};
	/**
	 * Filled in step with m_TestPhotoImagePaths, so index i of both lists refers to the same
	 * image; both are cleared at the start of each folder run.
	 */
	private List<String> m_TestPhotoComparedResults = new ArrayList<String>();
	private List<String> m_TestPhotoImagePaths = new ArrayList<String>();
	/**
	 * Successful comparisons in the current folder run; reset to zero on each click and used for
	 * the final ratio.
	 */
	private int m_TestPhotosMatchedCount;
	private long m_TestRemoteServiceSpentTime;
	
	// Private fields for UI
	private EditText m_TestPhotosAngleEditText;
	/**
	 * Shows the last decoded test image, while m_TestPhotosTargetImageView shows the stored face
	 * frame.
	 */
	private ImageView m_TestPhotosCompareImageView;
	private EditText m_TestPhotosHeightEditText;
	private Button m_TestPhotosInFolderButton;
	private EditText m_TestPhotosPathEditText;
	private ImageView m_TestPhotosTargetImageView;
	private TextView m_TestPhotosTextView;
	private EditText m_TestPhotosWidthEditText;
	private Button m_TestRemoteServiceButton;
	private TextView m_TestRemoteServiceTextView;
	private Button m_TestSurfaceHolderButton;
	private TextView m_TestSurfaceHolderTextView;
	private SurfaceView m_TestSurfaceView;
	
	
	/**
	 * Initialize instance.
	 */
	public TestRecognizeFragment()
	{
		// Each AIDL callback only forwards its arguments; thread handling happens in the fragment
		// methods it calls.
		this.m_FaceServiceCallback = new IOPFacelockCallback.Stub()
		{
			@Override
			public void onBeginRecognize(final int faceEngineType) throws RemoteException 
			{
				TestRecognizeFragment.this.onServiceBeginRecognize(faceEngineType);
			}
			@Override
			public void onCompared(final int faceEngineType, final int userId, final int result, final int spentTimeMillis, final int extra) throws RemoteException 
			{
				TestRecognizeFragment.this.onServiceCompared(faceEngineType, userId, result, spentTimeMillis, extra);
			}
			@Override
			public void onEndRecognize(final int faceEngineType, final int userId, final int reason) throws RemoteException 
			{
				TestRecognizeFragment.this.onServiceEndRecognize(faceEngineType, userId, reason);
			}
		};
		// Keeps this instance, with its service binding, handler and camera, when the activity is
		// recreated; onCreateView then stores the new views in the same fields.
		this.setRetainInstance(true);
		this.m_Handler = new Handler();
	}
	
	
	// Check whether now is in main thread or not
	private boolean isMainThread()
	{
		// Compares thread objects, so the answer is right even when called from a binder thread or
		// from the worker thread.
		return Thread.currentThread() == Looper.getMainLooper().getThread();
	}
	
	
	// Called when connected to face unlock service
	private void onFaceUnlockServiceConnected(IBinder binder)
	{
		// Catching Throwable covers RemoteException and any runtime failure from the proxy, so a
		// failed start is logged and the fragment keeps running.
		try
		{
			// get service
			this.m_FaceUnlockService = IOPFacelockService.Stub.asInterface(binder);
			// asInterface gives null for a null binder, and in that case the fragment is not
			// marked connected.
			if(this.m_FaceUnlockService == null)
			{
				Log.e(TAG, "Fail to connect service");
				return;
			}
			
			// prepare
			Log.v(TAG, "onFaceUnlockServiceConnected()");
			// Set before the IPC calls, so even if prepare or start throws, the next button click
			// calls startFaceUnlock instead of binding again.
			this.m_IsServiceConnected = true;
			// The callback is registered before startFaceUnlock, so the begin, compared and end
			// events of this attempt can reach the fragment.
			this.m_FaceUnlockService.prepare();
			this.m_FaceUnlockService.registerCallback(this.m_FaceServiceCallback);
			this.m_FaceUnlockService.startFaceUnlock(0);
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "onFaceUnlockServiceConnected() - Error to IPC start face unlock service", ex);
		}
	}
	
	
	// Called when disconnected from face unlock service
	private void onFaceUnlockServiceDisconnected()
	{
		// Does nothing if no connection ever succeeded; otherwise it stops, unregisters and
		// releases in that order.
		if(this.m_FaceUnlockService != null)
		{
			Log.v(TAG, "onFaceUnlockServiceDisconnected()");
			this.m_IsServiceConnected = false;
			try
			{
				this.m_FaceUnlockService.stopFaceUnlock(0);
				this.m_FaceUnlockService.unregisterCallback(this.m_FaceServiceCallback);
				this.m_FaceUnlockService.release();
			}
			catch(Throwable ex)
			{
				Log.e(TAG, "onFaceUnlockServiceDisconnected() - Error to IPC stop face unlock service", ex);
			}
		}
	}
	
	
	// Called when recognizing start
	private void onServiceBeginRecognize(final int faceEngineType)
	{
		// On a non-main thread the method posts itself with the same arguments, and the posted run
		// re-enters it to take the view-updating branch.
		if(this.isMainThread())
		{
			this.m_TestRemoteServiceTextView.setText("Recognize start");
		}
		else
		{
			this.m_Handler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					TestRecognizeFragment.this.onServiceBeginRecognize(faceEngineType);
				}
			});
		}
	}
	
	
	// Called when face compared result received
	private void onServiceCompared(final int faceEngineType, final int userId, final int result, final int spentTimeMillis, final int extra)
	{
		if(this.isMainThread())
		{
			// Only result 0 changes the text; other comparison results leave the previous status
			// shown.
			if(result == 0)
				this.m_TestRemoteServiceTextView.setText("Recognize result : Unlock successfully, spent " + spentTimeMillis + " ms");
		}
		else
		{
			this.m_Handler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					TestRecognizeFragment.this.onServiceCompared(faceEngineType, userId, result, spentTimeMillis, extra);
				}
			});
		}
	}
	
	
	// Called when recognizing ends
	private void onServiceEndRecognize(final int faceEngineType, final int userId, final int reason)
	{
		if(this.isMainThread())
		{
			Log.v(TAG, "onServiceEndRecognize() - Result : " + reason);
			try
			{
				// Recognition is stopped on every reported end; reasons other than timeout and
				// not-found only stop and log, with no text change.
				this.m_FaceUnlockService.stopFaceUnlock(0);
			}
			catch(RemoteException ex)
			{
				Log.e(TAG, "onServiceEndRecognize() - Error when stop face unlock", ex);
			}
			if(reason == FaceEngine.ERROR_CODE_TIMEOUT)
				this.m_TestRemoteServiceTextView.setText("Recognize result : Timeout!");
			else if(reason == FaceEngine.RESULT_NOT_FOUND)
				this.m_TestRemoteServiceTextView.setText("Recognize result : Face not found!");
		}
		else
		{
			this.m_Handler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					TestRecognizeFragment.this.onServiceEndRecognize(faceEngineType, userId, reason);
				}
			});
		}
	}
	
	
	// Called when clicking on "test photos" button
	private void onTestPhotosInFolderButtonClicked()
	{
		// check input params
		final String dirPath = this.m_TestPhotosPathEditText.getText().toString();
		// Empty or non-numeric text is an input error, as are sizes under 10 and angles that are
		// not multiples of 90; 0, 90, 270 and -90 pass, 45 fails.
		final int width, height, angle;
		// Parsing all three fields in one try means any single bad field rejects the whole input
		// before the test state is touched.
		try
		{
			width = Integer.parseInt(this.m_TestPhotosWidthEditText.getText().toString());
			height = Integer.parseInt(this.m_TestPhotosHeightEditText.getText().toString());
			angle = Integer.parseInt(this.m_TestPhotosAngleEditText.getText().toString());
		}
		catch(NumberFormatException ex)
		{
			Toast.makeText(FaceUnlockApplication.current(), "Input error", Toast.LENGTH_LONG).show();
			return;
		}
		if(dirPath == null || width < 10 || height < 10 || angle%90 != 0)
		{
			Toast.makeText(FaceUnlockApplication.current(), "Input error", Toast.LENGTH_LONG).show();
			return;
		}
		
		// reset test status
		this.m_TestPhotosInFolderButton.setEnabled(false);
		this.m_TestPhotoImagePaths.clear();
		this.m_TestPhotoComparedResults.clear();
		this.m_TestPhotosMatchedCount = 0;
		// Made on the click thread, so the worker's finally block can post its status text back to
		// that thread.
		final Handler clickThreadHandler = new Handler();
		
		// show target image
		FaceDatabase.loadFaceFrame(0, new ResultCallback<byte[]>()
		{
			@Override
			public void onResult(Token token, byte[] data) 
			{
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.ARGB_8888;
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
				m_TestPhotosTargetImageView.setImageBitmap(bitmap);
			}
		});
		
		// matching
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run() 
			{
				final String matchingTips = "Matching face........";
				// Keeps matchingTips on the normal path, so the finally block leaves the button
				// disabled; the early returns replace it with an error message.
				final SimpleRef<String> tipsRef = new SimpleRef<String>(matchingTips);
				try
				{
					// check directory
					File dir = new File(dirPath);
					if(!dir.exists() || !dir.isDirectory())
					{
						tipsRef.set("Directory is not exist : " + dirPath);
						return;
					}
					// listFiles gives null when the path can't be listed; both null and an empty
					// array end the run with the same message.
					final File[] imageFiles = dir.listFiles();
					if(imageFiles == null || imageFiles.length == 0)
					{
						tipsRef.set("No image files under 'photos' folder");
						return;
					}
					
					// matching
					m_Handler.post(new Runnable()
					{
						@Override
						public void run() 
						{
							FaceDatabase.loadFaceFeature(0, new ResultCallback<byte[]>()
							{
								@Override
								public void onResult(Token token, final byte[] faceFeatureData) 
								{
									// A new engine is created and prepared on each click with
									// fixed parameters, and comparisons start only after prepare
									// reports a result that is not FAIL.
									final FaceEngine.PrepareInfo prepareInfo = new FaceEngine.PrepareInfo(640, 480, 90, 1f, 1f, true, false, true, true);
									final FaceEngine faceEngine = FaceEngine.createDefaultFaceEngine();
									faceEngine.prepare(null, FaceUnlockApplication.current(), prepareInfo, new ResultCallback<OperationResult>()
									{
										@Override
										public void onResult(Token token, OperationResult result) 
										{
											if(result == OperationResult.FAIL)
											{
												Log.e(TAG, "onTestPhotosInFolderButtonClicked() - Prepare face engine failed");
												m_TestPhotosInFolderButton.setEnabled(true);
											}
											else
											{
												// Each file gets its own posted Runnable, so the
												// files are decoded and compared one per message in
												// listing order, and views can redraw between them.
												for(int i = 0 ; i < imageFiles.length ; ++i)
												{
													final File imageFile = imageFiles[i];
													// The summary is written when the comparison result
													// for the final listed file arrives.
													final boolean lastImage = (i == imageFiles.length - 1);
													m_Handler.post(new Runnable()
													{
														@Override
														public void run() 
														{
															// decode
															ByteArrayOutputStream imageFrameBitmapStream = new ByteArrayOutputStream();
															// The file is read as raw NV21 with the entered
															// width and height, compressed to a JPEG at quality
															// 80 and decoded, only to get a bitmap to show; the
															// file is read a second time for the comparison.
															YuvImage imageFrame = new YuvImage(Utils.loadFileData(imageFile), ImageFormat.NV21, width, height, null);
															imageFrame.compressToJpeg(new Rect(0, 0, width, height), 80, imageFrameBitmapStream);
															byte[] data = imageFrameBitmapStream.toByteArray();
															BitmapFactory.Options options = new BitmapFactory.Options();
															options.inPreferredConfig = Bitmap.Config.ARGB_8888;
															final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
															
															// compare
															faceEngine.extractFeatureAndCompare(null, Utils.loadFileData(imageFile), width, height, angle, ImageFormat.NV21, faceFeatureData, new ResultCallback<FaceEngine.CompareResult>()
															{
																@Override
																public void onResult(Token token, final FaceEngine.CompareResult result) 
																{
																	// show compared result
																	m_TestPhotosCompareImageView.setImageBitmap(bitmap);
																	m_TestPhotoImagePaths.add(imageFile.getAbsolutePath());
																	// For example "r(0), s(0.9), 120 ms" stores the
																	// result code, score and time taken for this file.
																	m_TestPhotoComparedResults.add("r("+result.resultCode+"), s("+result.score+"), "+result.spentTimeMillis+" ms");
																	if(result.success)
																	{
																		++m_TestPhotosMatchedCount;
																		m_TestPhotosTextView.setText("Matching face........Matched count : " + m_TestPhotosMatchedCount);
																	}														
																	// For 3 matches out of 12 files the text reads
																	// "matched ratio : 0.25"; with no match it shows
																	// only the total.
																	if(lastImage)
																	{
																		m_TestPhotosInFolderButton.setEnabled(true);
																		if(m_TestPhotosMatchedCount == 0)
																			m_TestPhotosTextView.setText("No matched!! Total : " + imageFiles.length);
																		else
																			m_TestPhotosTextView.setText("Matched count : " + m_TestPhotosMatchedCount + ", total : " + imageFiles.length + ", matched ratio : " + ((float)m_TestPhotosMatchedCount / (float)imageFiles.length));
																	}
																}
															});
														}
													});
												}
											}
										}
									});
								}
							});
						}
					});
				}
				finally
				{
					// Runs on every exit path of the worker, including the early returns above, which
					// end the test.
					clickThreadHandler.post(new Runnable()
					{
						@Override
						public void run() 
						{
							m_TestPhotosTextView.setText(tipsRef.get());
							// Only an early error changes the text, so only then is the button
							// re-enabled here.
							if(!matchingTips.equals(tipsRef.get()))
								m_TestPhotosInFolderButton.setEnabled(true);
						}
					});
				}
			}
		});
		// The click handler returns at once; all reporting happens through the posted callbacks.
		thread.start();
	}
	
	
	// Called when clicking on "remote service" button
	private void onTestRemoteServiceButtonClicked()
	{
		// bind face unlock service
		if(!this.m_IsServiceConnected)
		{
			// Binding is asynchronous; once connected, onFaceUnlockServiceConnected prepares the
			// service and starts recognition.
			Activity activity = this.getActivity();
			Intent intent = new Intent();
			intent.setClassName("com.ixlalor.faceunlock", "com.ixlalor.faceunlock.FaceUnlockService");
			if(-1 > -1)
				intent.putExtra("FaceEngineType", -1);
			activity.bindService(intent, this.m_ServiceConnection, Context.BIND_AUTO_CREATE);
		}
		
		// still connected, restart face unlock
		else
		{
			try
			{
				// When already connected, a click restarts recognition on the existing binding
				// without binding again.
				this.m_FaceUnlockService.startFaceUnlock(0);
			}
			catch(RemoteException ex)
			{
				Log.e(TAG, "onTestRemoteServiceButtonClicked() - Error to start face unlock", ex);
			}
		}
	}
	
	
	// Called when clicking on "surface holder" button
	private void onTestSurfaceHolderButtonClicked()
	{
		// show status
		this.m_TestSurfaceHolderTextView.setText("Detecting......");
		
		// start testing
		FaceDatabase.loadFaceFeature(0, new ResultCallback<byte[]>()
		{
			@Override
			public void onResult(Token token, final byte[] faceFeatureData) 
			{
				// A new engine is created per click, and the frame callback below uses this
				// instance.
				final FaceEngine faceEngine = FaceEngine.createDefaultFaceEngine();
				// The camera of an earlier click is stopped and released first
				if(m_CameraDevice != null)
				{
					m_CameraDevice.stop(null);
					m_CameraDevice.release(null);
				}
				m_CameraDevice = new CameraDevice(null);
				final CameraDevice.StartParams params = new CameraDevice.StartParams();
				params.cameraFrameCallback = new CameraDevice.CameraFrameCallback()
				{
					@Override
					public void onFrameReceived(Size size, int imageFormat) 
					{
						// Frames that arrive before the engine reports ready are skipped without
						// taking a buffer from the camera queue.
						if(!faceEngine.isReady())
							return;
						// The buffer taken here is returned with enqueueCameraFrameBuffer in the
						// result callback, after the engine is done with it.
						final byte[] data = m_CameraDevice.dequeueCameraFrameBuffer();
						int width = size.getWidth();
						int height = size.getHeight();
						// Live frames are always compared at angle 90 in NV21, whatever the
						// display rotation set below.
						faceEngine.extractFeatureAndCompare(null, data, width, height, 90, ImageFormat.NV21, faceFeatureData, new ResultCallback<FaceEngine.CompareResult>()
						{
							@Override
							public void onResult(Token token, FaceEngine.CompareResult result) 
							{
								m_CameraDevice.enqueueCameraFrameBuffer(data);
								// The first success stops and releases the camera; failed
								// comparisons leave the preview running for further frames.
								if(result.success)
								{
									m_TestSurfaceHolderTextView.setText("Success, spent : " + result.spentTimeMillis + " ms");
									m_CameraDevice.stop(null);
									m_CameraDevice.release(null);
								}
							}
						});
					}
				};
				params.displayRotationDegrees = 0;
				// Preview width and height come from dimension resources, converted to pixels for
				// the current display.
				params.previewSize = new Size(FaceUnlockApplication.current().getResources().getDimensionPixelSize(R.dimen.preview_width), FaceUnlockApplication.current().getResources().getDimensionPixelSize(R.dimen.preview_height));
				params.surfaceHolder = m_TestSurfaceView.getHolder();
				final FaceEngine.PrepareInfo prepareInfo = new FaceEngine.PrepareInfo(640, 480, 90, 0.75f, 1f, true, true, true, true);
				// The camera starts only from this prepare callback and only on success; on FAIL
				// the status text stays "Detecting......".
				faceEngine.prepare(null, FaceUnlockApplication.current(), prepareInfo, new ResultCallback<OperationResult>()
				{
					@Override
					public void onResult(Token token, OperationResult result) 
					{
						if(result == OperationResult.FAIL)
							Log.e(TAG, "onTestPhotosInFolderButtonClicked() - Prepare face engine failed");
						else
							m_CameraDevice.start(params, null);
					}
				});
			}
		});
	}
	
	
	// Called when creating view
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// inflate view
		View v = inflater.inflate(R.layout.fragment_test_recognize, container, false);
		
		// get views
		this.m_TestSurfaceHolderButton = (Button)v.findViewById(R.id.test_recognize_surface_holder);
		// Each click listener forwards to the fragment method that runs one test, and those
		// methods read the view fields set in this method.
		this.m_TestSurfaceHolderButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				TestRecognizeFragment.this.onTestSurfaceHolderButtonClicked();
			}
		});
		this.m_TestSurfaceHolderTextView = (TextView)v.findViewById(R.id.test_recognize_surface_holder_text);
		this.m_TestSurfaceView = (SurfaceView)v.findViewById(R.id.test_recognize_surface_view);
		this.m_TestRemoteServiceTextView = (TextView)v.findViewById(R.id.test_recognize_remote_service_text);
		this.m_TestRemoteServiceButton = (Button)v.findViewById(R.id.test_recognize_remote_service);
		this.m_TestRemoteServiceButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				TestRecognizeFragment.this.onTestRemoteServiceButtonClicked();
			}
		});
		this.m_TestPhotosTextView = (TextView)v.findViewById(R.id.test_photos_text);
		this.m_TestPhotosInFolderButton = (Button)v.findViewById(R.id.test_photos_in_folder);
		this.m_TestPhotosInFolderButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				TestRecognizeFragment.this.onTestPhotosInFolderButtonClicked();
			}
		});
		this.m_TestPhotosTargetImageView = (ImageView)v.findViewById(R.id.target_image_view);
		this.m_TestPhotosCompareImageView = (ImageView)v.findViewById(R.id.compare_image_view);
		this.m_TestPhotosPathEditText = (EditText)v.findViewById(R.id.test_photos_folder_edit);
		this.m_TestPhotosWidthEditText = (EditText)v.findViewById(R.id.test_photos_width_edit);
		this.m_TestPhotosHeightEditText = (EditText)v.findViewById(R.id.test_photos_height_edit);
		this.m_TestPhotosAngleEditText = (EditText)v.findViewById(R.id.test_photos_angle_edit);
		
		// complete
		return v;
	}
	
	
	// Called when destroying fragment
	@Override
	public void onDestroy()
	{
		// unbind face unlock service
		if(this.m_IsServiceConnected)
			this.getActivity().unbindService(this.m_ServiceConnection);
		
		// stop and release camera
		if(this.m_CameraDevice != null)
		{
			// Stops and releases the camera left from the surface holder test, in the same
			// stop-then-release order used when a new test starts.
			this.m_CameraDevice.stop(null);
			this.m_CameraDevice.release(null);
		}
		
		// call super
		super.onDestroy();
	}
}
