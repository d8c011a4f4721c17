/*
 * Drives a face-enrollment screen: it reads a start mode and an optional fragment type from the
 * launch intent or saved state, picks a theme from a system setting, then makes sure camera
 * permission (and, when dumping is enabled, storage permissions) is granted before showing
 * fragments. Four fragments are shown one at a time through setFragmentType, which records the
 * current FragmentType and calls updateFragmentVisibility to remove the others and add the chosen
 * one. In permission-request mode the activity only asks for permissions and then closes its task.
 * A separate path binds a package-manager proxy service to offer hiding another face-lock package,
 * then either continues to showUI or finishes once the user answers. It also acts as a
 * RotationProvider, passing rotation changes on to registered listeners.
 */
package com.ixlalor.faceunlock;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixlalor.camera.service.IPackageManagerProxy;
import com.ixlalor.faceunlock.utils.Rotation;
import com.ixlalor.faceunlock.utils.RotationListener;
import com.ixlalor.faceunlock.utils.RotationProvider;
import com.ixlalor.faceunlock.utils.Settings;
import com.ixlalor.faceunlock.utils.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Activity to extract face data.
 */
public class FaceUnlockActivity extends Activity implements RotationProvider
{
	/**
	 * Indicates extraction result is success.
	 */
	static final int EXTRACT_RESULT_SUCCESS = 0;
	/**
	 * Indicates extraction result is fail.
	 */
	static final int EXTRACT_RESULT_FAIL = 1;
	/**
	 * Extra key of extraction result.
	 */
	static final String EXTRA_EXTRACT_RESULT = "FaceUnlockActivity.ExtractResult";
	/**
	 * Extra key of start mode.
	 */
	static final String EXTRA_START_MODE = "FaceUnlockActivity.StartMode";
	/**
	 * Indicates boot guide mode.
	 */
	static final int START_MODE_BOOT_GUIDE = 1;
	/**
	 * Indicates normal mode.
	 */
	static final int START_MODE_NORMAL = 0;
	/**
	 * Indicates permission request mode.
	 */
	static final int START_MODE_PERMISSION_REQUEST = 2;
	
	
	// Constants
	private static final boolean DISABLE_GMS_FACELOCK = false;
	private static final boolean ENABLE_ORIENTATION_LISTENER = false;
	/**
	 * Key used both for the saved-state Bundle and for an optional launch-intent extra; the value
	 * is a FragmentType name such as "INSTRUCTION".
	 */
	private static final String EXTRA_STATE = "FaceUnlockActivity.FragmentType";
	private static final String PACKAGE_NAME_GMS_FACELOCK = "com.android.facelock";
	/**
	 * Request code passed to requestPermissions; onRequestPermissionsResult does not compare it.
	 */
	private static final int REQUEST_PERMISSION_CODE = 1200;
	private static final String TAG = FaceUnlockActivity.class.getSimpleName();
	
	
	/**
	 * Theme mode.
	 */
	public enum ThemeMode
	{
		/**
		 * DARK and LIGHT come from oem_black_mode values 1 and 0; DEFAULT covers an absent or any
		 * other value.
		 */
		DARK,
		DEFAULT,
		LIGHT
	}
	
	
	// Private fields
	private FaceExtractionFragment m_FaceExtractionFragment;
	private FinishFragment m_FinishFragment;
	/**
	 * Stays EMPTY until the intent, saved state or showUI picks a screen; onStart refreshes
	 * fragments only when it is not EMPTY.
	 */
	private FragmentType m_FragmentType = FragmentType.EMPTY;
	private InstructionFragment m_InstructionFragment;
	/**
	 * Set on connect and cleared on disconnect; onDestroy unbinds only while it is true.
	 */
	private boolean m_IsPackageManagerProxyConneted;
	private OrientationEventListener m_OrientationEventListener;
	/**
	 * Created once in the constructor, so the same instance is passed to bindService and
	 * unbindService.
	 */
	private final ServiceConnection m_PackageManagerProxyConnection;
	/**
	 * Null until the first orientation reading; onOrientationChanged compares new readings against
	 * it.
	 */
	private Rotation m_Rotation;
	/**
	 * A set, so registering the same listener twice keeps one entry and it is notified once per
	 * change.
	 */
	private Set<RotationListener> m_RotationListeners = new HashSet<>();
	/**
	 * NORMAL unless the launch intent or saved state says otherwise.
	 */
	private StartMode m_StartMode = StartMode.NORMAL;
	private TestRecognizeFragment m_TestRecognizeFragment;
	private ThemeMode m_ThemeMode = ThemeMode.DEFAULT;
	
	
	/**
	 * Initialize new FaceUnlockActivity instance
	 */
	public FaceUnlockActivity()
	{
		this.m_PackageManagerProxyConnection = new ServiceConnection()
		{
			@Override
			public void onServiceConnected(ComponentName name, IBinder service)
			{
				// Hands the binder to the face-lock check, which may show a dialog and then
				// continue or finish.
				onPackageManagerProxyConnected(service);
			}
			
			@Override
			public void onServiceDisconnected(ComponentName name)
			{
				m_IsPackageManagerProxyConneted = false;
			}
		};
	}
	
	
	/**
	 * Setup status bar style.
	 */
	private void applyStatusBarStyle()
	{
		Window window = this.getWindow();
		// The light-status-bar flag only takes visible effect when the window draws the system bar
		// background itself.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		int oldSystemUiVisibility = window.getDecorView().getSystemUiVisibility();
		int newSystemUiVisibility;
		// DARK clears the light-status-bar bit so the icons draw light; DEFAULT and LIGHT set it
		// so the icons draw dark. All other visibility bits are kept from the old value.
		switch(this.m_ThemeMode)
		{
			case DARK:
				newSystemUiVisibility = oldSystemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				break;
				
			default:
				newSystemUiVisibility = oldSystemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				break;
		}
		window.getDecorView().setSystemUiVisibility(newSystemUiVisibility);
	}
	
	
	/**
	 * Apply theme according to start mode and theme mode.
	 */
	private void applyTheme()
	{
		// Styles are looked up by name in this fixed package, so renaming a style breaks the
		// lookup without a compile error; getIdentifier returns 0 for a missing name.
		String packageName = "com.ixlalor.faceunlock";
		Resources resources = this.getResources();
		int themeId;
		// Permission-request mode uses its own style whatever the theme mode is.
		if(this.m_StartMode == StartMode.PERMISSION_REQUEST)
			themeId = resources.getIdentifier("AppThemePermissionRequest", "style", packageName);
		else
		{
			switch(this.m_ThemeMode)
			{
				case DARK:
					themeId = resources.getIdentifier("AppThemeDark", "style", packageName);
					break;
					
				case LIGHT:
					themeId = resources.getIdentifier("AppThemeLight", "style", packageName);
					break;
					
				default:
					themeId = resources.getIdentifier("AppTheme", "style", packageName);
					break;
			}
		}
		// Called from onCreate before setContentView, so the inflated layout uses this theme.
		this.setTheme(themeId);
		Log.v(TAG, "applyTheme() - Theme id:" + themeId + ", theme mode:" + this.m_ThemeMode);
	}
	
	
	/**
	 * Check GMS face lock to avoid conflict.
	 * @return True means checking is completed.
	 */
	private boolean checkGmsFacelock()
	{
		// check saved settings
		if(Settings.getBoolean("IsGsmFacelockHidden"))
			return true;
		
		// check whether package manager proxy is available
		else
		{
			// A true return means the check is already finished (the package is recorded as
			// hidden, or no proxy is installed); false leaves the outcome to the service
			// connection callbacks and onCheckGmsFacelockComplete.
			Intent proxyIntent = new Intent();
			proxyIntent.setClassName("com.ixlalor.camera.service", "com.ixlalor.camera.service.PackageManagerProxy");
			PackageManager packageManager = this.getPackageManager();
			// queryIntentServices resolves the explicit intent; an empty list means the proxy
			// service is not installed, so the check passes at once.
			if(packageManager.queryIntentServices(proxyIntent, 0).isEmpty())
			{
				Log.v(TAG, "checkGmsFacelock() - Cannot find package manager proxy");
				return true;
			}
			
			// bind proxy
			try
			{
				// BIND_AUTO_CREATE starts the service if needed; onServiceConnected later delivers
				// its binder.
				this.bindService(proxyIntent, this.m_PackageManagerProxyConnection, BIND_AUTO_CREATE);
			}
			catch(Throwable ex)
			{
				Log.e(TAG, "checkGmsFacelock() - Fail to bind proxy", ex);
			}
		}
		
		// wait for proxy connection
		return false;
	}
	
	
	/**
	 * Load theme mode.
	 */
	private void loadThemeMode()
	{
		try
		{
			// Reads a system setting with -1 as the default when it is absent; for example 1 gives
			// DARK, 0 gives LIGHT, and -1 or any other number gives DEFAULT.
			int blackMode = android.provider.Settings.System.getInt(this.getContentResolver(), "oem_black_mode", -1);
			Log.v(TAG, "loadThemeMode() - Theme mode : " + blackMode);
			switch(blackMode)
			{
				case -1:
				default:
					this.m_ThemeMode = ThemeMode.DEFAULT;
					break;
					
				case 0:
					this.m_ThemeMode = ThemeMode.LIGHT;
					break;
					
				case 1:
					this.m_ThemeMode = ThemeMode.DARK;
					break;
			}
		}
		catch(Throwable ex)
		{
			// On failure m_ThemeMode keeps its previous value, which is DEFAULT on first load.
			Log.e(TAG, "loadThemeMode() - Fail to update theme mode", ex);
		}
	}
	
	
	/**
	 * Called when checking GMS face lock completed.
	 * @param shouldContinue True to continue normal behavior, otherwise finish activity.
	 */
	private void onCheckGmsFacelockComplete(boolean shouldContinue)
	{
		// continue start
		if(shouldContinue)
			this.showUI();
		
		// finish
		else
		{
			// RESULT_CANCELED tells the caller that setup was declined.
			this.setResult(RESULT_CANCELED);
			this.finish();
		}
	}
	
	
	/**
	 * Called when orientation is changed.
	 * @param orientation Device orientation.
	 */
	private void onOrientationChanged(int orientation)
	{
		// check orientation change threshold
		if(this.m_Rotation != null)
		{
			// A new reading must differ from the current rotation's orientation by more than 70
			// degrees, with the difference folded into -180..180. For example, current 0 and
			// reading 350 give 350, folded to 10, so it is ignored; reading 270 gives 90, folded
			// to 90, and goes on.
			int diff = orientation - this.m_Rotation.getOrientation();
			if(diff > 180)
				diff = 360 - diff;
			else if(diff < -180)
				diff += 360;
			if(Math.abs(diff) <= 70)
				return;
		}
		
		// get rotation
		Rotation oldRotation = this.m_Rotation;
		// Even past the threshold, the mapped rotation may equal the current one; in that case
		// listeners are not called.
		this.m_Rotation = Rotation.fromOrientation(orientation);
		if(oldRotation == this.m_Rotation)
			return;
		
		// notify
		Log.v(TAG, "onOrientationChanged() - Rotation : " + this.m_Rotation);
		for(RotationListener listener : this.m_RotationListeners)
			listener.onRotationChanged(this.m_Rotation);
	}
	
	
	/**
	 * Called when package manager proxy connected.
	 * @param binder Binder of package manager proxy.
	 */
	private void onPackageManagerProxyConnected(IBinder binder)
	{
		// The flag is set before the null check, so onDestroy still unbinds this connection even
		// when no binder was delivered.
		this.m_IsPackageManagerProxyConneted = true;
		
		// check binder
		if(binder == null)
		{
			Log.v(TAG, "onPackageManagerProxyConnected() - Cannot bind package manager proxy");
			// Without a binder the check cannot run, so the flow goes on to the UI instead of
			// blocking.
			this.onCheckGmsFacelockComplete(true);
			return;
		}
		
		// convert to proxy
		IPackageManagerProxy packageManagerProxy = IPackageManagerProxy.Stub.asInterface(binder);
		Log.v(TAG, "onPackageManagerProxyConnected() - Connect to package manager proxy");
		
		// check
		try
		{
			// check whether GMS face lock is already hidden or not
			if(packageManagerProxy.getApplicationHiddenSettingAsUser(PACKAGE_NAME_GMS_FACELOCK))
			{
				Log.v(TAG, "onPackageManagerProxyConnected() - GMS face lock is already hidden");
				// Storing the flag lets checkGmsFacelock return true next time without binding.
				Settings.set("IsGsmFacelockHidden", true);
				this.onCheckGmsFacelockComplete(true);
				return;
			}
			
			// ask user to disable and hide GMS face lock
			this.showDisableGmsFacelockDialog(new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					Log.v(TAG, "onPackageManagerProxyConnected() - Agree to disable GMS face lock");
					
					// disable & hide GMS face lock
					try
					{
						// Disables the package first, then hides it. If either call throws, the
						// flag is not stored and a later check asks again, but startup still
						// continues below.
						packageManagerProxy.setApplicationEnabledSetting(PACKAGE_NAME_GMS_FACELOCK, false);
						packageManagerProxy.setApplicationHiddenSettingAsUser(PACKAGE_NAME_GMS_FACELOCK, true);
						Settings.set("IsGsmFacelockHidden", true);
						Log.v(TAG, "onPackageManagerProxyConnected() - GMS facelock is disabled and hidden");
					}
					catch(Throwable ex)
					{
						Log.e(TAG, "onPackageManagerProxyConnected() - Fail to disable & hide", ex);
					}
					
					// continue start
					onCheckGmsFacelockComplete(true);
				}
			}, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					Log.v(TAG, "onPackageManagerProxyConnected() - Disagree to disable GMS face lock, finish");
					// Declining cancels the whole activity with RESULT_CANCELED.
					onCheckGmsFacelockComplete(false);
				}
			});
		}
		catch(Throwable ex)
		{
			Log.e(TAG, "onPackageManagerProxyConnected() - Fail to check GMS face lock", ex);
			// Any error while querying the proxy counts as a pass, so startup continues.
			this.onCheckGmsFacelockComplete(true);
		}
	}
	
	
	/**
	 * Called when all permissions are granted.
	 */
	private void onPermissionsGranted()
	{
		// In permission-request mode the activity exists only to obtain permissions, so once they
		// are granted it closes its task instead of showing fragments.
		if(this.m_StartMode == StartMode.PERMISSION_REQUEST)
		{
			Log.v(TAG, "onPermissionsGranted() - Permissions are granted, finish");
			this.finishAndRemoveTask();
		}
		else
			this.showUI();
	}
	
	
	/**
	 * Show dialog for disabling GMS face lock.
	 * @param positiveListener Listener of positive button.
	 * @param negativeListener Listener of negative button.
	 */
	private void showDisableGmsFacelockDialog(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
	{
		// The light dialog style is used whatever the theme mode is.
		AlertDialog dialog = new AlertDialog.Builder(this, R.style.DialogLight_Alert)
										.setPositiveButton(R.string.disable_gms_facelock_positive, positiveListener)
										.setNegativeButton(R.string.disable_gms_facelock_negative, negativeListener)
										.setMessage(R.string.disable_gms_facelock_text)
										.create();
		// The dialog cannot be dismissed with back or an outside touch, so the flow resumes or
		// finishes only through one of the two buttons.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	
	/**
	 * Show UI.
	 */
	private void showUI()
	{
		// find fragment
		this.m_InstructionFragment = (InstructionFragment)this.getFragmentManager().findFragmentByTag(InstructionFragment.TAG);
		// Lookups by tag find fragments the FragmentManager restored after recreation, so existing
		// instances are reused instead of duplicated; the tags match those used when adding in
		// updateFragmentVisibility.
		this.m_FaceExtractionFragment = (FaceExtractionFragment)this.getFragmentManager().findFragmentByTag(FaceExtractionFragment.TAG);
		this.m_FinishFragment = (FinishFragment)this.getFragmentManager().findFragmentByTag(FinishFragment.TAG);
		this.m_TestRecognizeFragment = (TestRecognizeFragment)this.getFragmentManager().findFragmentByTag(TestRecognizeFragment.TAG);
		
		// create fragment
		if(this.m_InstructionFragment == null)
			this.m_InstructionFragment = new InstructionFragment();
		// Missing fragments are created here but not added; updateFragmentVisibility adds only the
		// one for the current type.
		if(this.m_FaceExtractionFragment == null)
			this.m_FaceExtractionFragment = new FaceExtractionFragment();
		if(this.m_FinishFragment == null)
			this.m_FinishFragment = new FinishFragment();
		// Only an EMPTY type is moved to INSTRUCTION below; a type taken from saved state or the
		// intent is kept and shown by onStart.
		if(this.m_TestRecognizeFragment == null)
			this.m_TestRecognizeFragment = new TestRecognizeFragment();
		
		// set state
		if(this.m_FragmentType == FragmentType.EMPTY)
			this.setFragmentType(FragmentType.INSTRUCTION);
	}
	
	
	/**
	 * Update fragment visibility.
	 */
	private void updateFragmentVisibility()
	{
		// check state
		if(this.isDestroyed())
		{
			// Fragment transactions on a destroyed activity would throw, so nothing is changed.
			Log.v(TAG, "updateFragmentVisibility() - Activity is destroyed");
			return;
		}
		
		Log.v(TAG, "updateFragmentVisibility() - Fragment type : " + this.m_FragmentType);
		
		// update fragment visibility
		switch(this.m_FragmentType)
		{
			// empty
			case EMPTY:
				// EMPTY removes every fragment and finishes. commitAllowingStateLoss is used in
				// every branch so the change does not throw when state has already been saved.
				this.getFragmentManager().beginTransaction()
						.remove(this.m_FaceExtractionFragment)
						.remove(this.m_FinishFragment)
						.remove(this.m_InstructionFragment)
						.remove(this.m_TestRecognizeFragment)
						.commitAllowingStateLoss();
						
				// finish
				this.finish();
				break;
				
			// instruction
			case INSTRUCTION:
				// Each branch removes the other three fragments and adds the chosen one to its own
				// container under its TAG. When the chosen fragment is already added nothing is
				// committed, so the repeat call from onStart changes nothing.
				if(!this.m_InstructionFragment.isAdded())
				{
					this.getFragmentManager().beginTransaction()
							.remove(this.m_FaceExtractionFragment)
							.remove(this.m_FinishFragment)
							.remove(this.m_TestRecognizeFragment)
							.add(R.id.instruction_fragment_container, this.m_InstructionFragment, InstructionFragment.TAG)
							.commitAllowingStateLoss();
				}
				break;
				
			// face extraction
			case FACE_EXTRACTION:
				// reset is called on every update with this type, including the repeat from
				// onStart, even when the fragment is already added.
				this.m_FaceExtractionFragment.reset();
				if(!this.m_FaceExtractionFragment.isAdded())
				{
					this.getFragmentManager().beginTransaction()
							.remove(this.m_InstructionFragment)
							.remove(this.m_FinishFragment)
							.remove(this.m_TestRecognizeFragment)
							.add(R.id.face_extraction_fragment_container, this.m_FaceExtractionFragment, FaceExtractionFragment.TAG)
							.commitAllowingStateLoss();
				}
				break;
				
			// finish
			case FINISH:
				if(!this.m_FinishFragment.isAdded())
				{
					this.getFragmentManager().beginTransaction()
							.remove(this.m_InstructionFragment)
							.remove(this.m_FaceExtractionFragment)
							.remove(this.m_TestRecognizeFragment)
							.add(R.id.finish_fragment_container, this.m_FinishFragment, FinishFragment.TAG)
							.commitAllowingStateLoss();
				}
				break;
				
			// test recognize
			case TEST_RECOGNIZE:
				if(!this.m_TestRecognizeFragment.isAdded())
				{
					this.getFragmentManager().beginTransaction()
							.remove(this.m_InstructionFragment)
							.remove(this.m_FaceExtractionFragment)
							.remove(this.m_FinishFragment)
							.add(R.id.test_recognize_fragment_container, this.m_TestRecognizeFragment, TestRecognizeFragment.TAG)
							.commitAllowingStateLoss();
				}
				break;
		}
	}
    
    
    /**
     * Listeners receive onRotationChanged from onOrientationChanged until they are removed.
     */
    @Override
	public void addRotationListener(RotationListener listener) 
    {
		this.m_RotationListeners.add(listener);
	}
    
    
    @Override
    public void finishAndRemoveTask() 
    {
    	// After super finishes the task, the default exit animation is replaced by a fade-out with
    	// no enter animation.
    	super.finishAndRemoveTask();
    	overridePendingTransition(0, android.R.anim.fade_out);
	}
    
    
    /**
     * Get accent color of UI.
     * @return Acent color of UI.
     */
    public int getAccentColor()
    {
    	// Boot-guide mode on HydrogenOS uses a fixed color ahead of the theme mode.
    	if(this.m_StartMode == StartMode.BOOT_GUIDE && Utils.isHydrogenOS())
    		return this.getColor(R.color.accent_color_h2_boot_guide);
    	
    	switch (this.m_ThemeMode) 
    	{
			case DARK:
			{
				// DARK and LIGHT read the accent from a system setting string, which must be in a
				// form Color.parseColor accepts, such as "#RRGGBB"; parseColor throws on an
				// unknown color string.
				String colorString = android.provider.Settings.System.getString(this.getContentResolver(), "oem_black_mode_accent_color");
				return Color.parseColor(colorString);
			}
			
			case LIGHT:
			{
				String colorString = android.provider.Settings.System.getString(this.getContentResolver(), "oem_white_mode_accent_color");
				return Color.parseColor(colorString);
			}
			
			default:
				return this.getColor(R.color.accent_color);
		}
    }
    
    
    /**
     * Get start mode.
     * @return Start mode.
     */
    public StartMode getStartMode()
    {
    	return this.m_StartMode;
    }
    
    
    /**
     * Get current theme mode.
     * @return Current theme mode.
     */
    public ThemeMode getThemeMode()
    {
    	return this.m_ThemeMode;
    }
    

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// restore state
		if(savedInstanceState != null)
		{
			// Saved state holds both values as enum names written by onSaveInstanceState.
			this.m_FragmentType = Enum.valueOf(FragmentType.class, savedInstanceState.getString(EXTRA_STATE));
			this.m_StartMode = Enum.valueOf(StartMode.class, savedInstanceState.getString(EXTRA_START_MODE));
		}
		
		// get fragment type to show from start intent
		else if(this.getIntent() != null && this.getIntent().hasExtra(EXTRA_STATE))
			this.m_FragmentType = Enum.valueOf(FragmentType.class, this.getIntent().getStringExtra(EXTRA_STATE));
		
		// get start mode
		Intent intent = this.getIntent();
		// This runs after the restore above, so whenever an intent exists its int extra overrides
		// a restored start mode. A missing extra gives NORMAL and an unknown number keeps the
		// earlier value; for example, extra 2 gives PERMISSION_REQUEST.
		if(intent != null)
		{
			int startMode = intent.getIntExtra(EXTRA_START_MODE, START_MODE_NORMAL);
			switch(startMode)
			{
				case START_MODE_NORMAL:
					this.m_StartMode = StartMode.NORMAL;
					break;
					
				case START_MODE_BOOT_GUIDE:
					this.m_StartMode = StartMode.BOOT_GUIDE;
					break;
					
				case START_MODE_PERMISSION_REQUEST:
					this.m_StartMode = StartMode.PERMISSION_REQUEST;
					break;
					
				default:
					break;
			}
		}
		
		// load theme mode
		this.loadThemeMode();
		
		// apply theme
		this.applyTheme();
		
		// set content view
		this.setContentView(R.layout.activity_face_unlock);
		
		// check multi-window mode
		if(this.isInMultiWindowMode())
		{
			// Multi-window mode is refused: the activity cancels before any permission request or
			// UI.
			Log.v(TAG, "onCreate() - Is multi window mode, finish");
			this.setResult(RESULT_CANCELED);
			this.finish();
			return;
		}
		
		Log.v(TAG, "onCreate() - Fragment type : " + this.m_FragmentType + ", start mode : " + this.m_StartMode);
		
		// check permissions
		List<String> permissions = new ArrayList<>();
		// Storage permissions are added only when Config reports that unlock dumping is enabled.
		permissions.add(Manifest.permission.CAMERA);
		if(Config.isUnlockDumpEnabled())
		{
			permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
			permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		for(String permission : permissions)
		{
			// If any one permission is missing, the whole list is requested together and the flow
			// resumes in onRequestPermissionsResult; if all are granted it continues at once.
			if(this.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			{
				this.requestPermissions(permissions.toArray(new String[0]), REQUEST_PERMISSION_CODE);
				return;
			}
		}
		this.onPermissionsGranted();
	}


	@Override
	protected void onDestroy() 
	{
		Log.v(TAG, "onDestroy()");
		// Unbinds only a connection still marked connected, pairing with the flag set in
		// onPackageManagerProxyConnected.
		if(this.m_IsPackageManagerProxyConneted)
			this.unbindService(this.m_PackageManagerProxyConnection);
		super.onDestroy();
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// check result
		boolean allGranted = true;
		// Any single DENIED result fails the whole request; an empty result array leaves
		// allGranted true.
		for (int i = 0; i < permissions.length; i++)
		{
			if(grantResults[i] == PackageManager.PERMISSION_DENIED)
				allGranted = false;
		}
		
		// complete
		if(allGranted)
			this.onPermissionsGranted();
		else
		{
			// Permission-request mode also removes the task on denial, while other modes just
			// finish.
			if(this.m_StartMode == StartMode.PERMISSION_REQUEST)
			{
				Log.w(TAG, "onRequestPermissionsResult() - Permissions are denied by user, finish and remove task");
				this.finishAndRemoveTask();
			}
			else
			{
				Log.w(TAG, "onRequestPermissionsResult() - Permissions are denied by user, finish");
				this.finish();
			}
		}
	}


	@Override
	protected void onSaveInstanceState(Bundle outState) 
	{
		Log.v(TAG, "onSaveInstanceState()");
		
		// remove fragments
		if(this.m_FaceExtractionFragment != null 
				&& this.m_InstructionFragment != null
				&& this.m_TestRecognizeFragment != null)
		{
			// Runs only after showUI has created the fragments. It removes three of them before
			// state is saved; showUI looks them up by tag again and creates any that are gone.
			this.getFragmentManager().beginTransaction()
					.remove(this.m_FaceExtractionFragment)
					.remove(this.m_InstructionFragment)
					.remove(this.m_TestRecognizeFragment)
					.commitAllowingStateLoss();
		}
		
		// save state
		outState.putString(EXTRA_STATE, this.m_FragmentType.toString());
		// Both values are stored as enum names, for example "FACE_EXTRACTION" and "NORMAL", and
		// read back with Enum.valueOf in onCreate; the start-mode key holds an int in the intent
		// but a String here.
		outState.putString(EXTRA_START_MODE, this.m_StartMode.toString());
		
		// super
		super.onSaveInstanceState(outState);
	}


	@Override
	protected void onStart() 
	{
		super.onStart();
		
		// check permission request mode
		if(this.m_StartMode == StartMode.PERMISSION_REQUEST)
			return;
		
		// Reached only outside permission-request mode. EMPTY is skipped because updating with it
		// would remove everything and finish.
		Log.v(TAG, "onStart() - Fragment type : " + this.m_FragmentType);
		
		// enable orientation change listener
		if(this.m_OrientationEventListener != null)
			this.m_OrientationEventListener.enable();
		
		// update fragment
		if(this.m_FragmentType != FragmentType.EMPTY)
			this.updateFragmentVisibility();
	}


	@Override
	protected void onStop() 
	{
		// check permission request mode
		if(this.m_StartMode == StartMode.PERMISSION_REQUEST)
		{
			// super.onStop must still run on this early-return path.
			super.onStop();
			return;
		}
		
		// disable orientation listener
		if(this.m_OrientationEventListener != null)
			this.m_OrientationEventListener.disable();
		
		// super
		Log.v(TAG, "onStop()");
		super.onStop();
	}
    
    
    @Override
	public void removeRotationListener(RotationListener listener) 
    {
		this.m_RotationListeners.remove(listener);
	}
    
    
    /**
	 * Set extraction result.
	 * @param isSuccess True if success, otherwise fail.
	 */
	void setExtractionResult(boolean isSuccess)
	{
		// Stores the result as arguments on the finish fragment under EXTRA_EXTRACT_RESULT; before
		// showUI creates that fragment the call does nothing.
		if(this.m_FinishFragment != null)
		{
			Bundle bundle = new Bundle();
			bundle.putInt(EXTRA_EXTRACT_RESULT, isSuccess ? EXTRACT_RESULT_SUCCESS : EXTRACT_RESULT_FAIL);
			this.m_FinishFragment.setArguments(bundle);
		}
	}
	
	
	/**
	 * Set fragment type.
	 * @param type Fragment type.
	 */
	void setFragmentType(FragmentType type)
	{
		// The type is stored first because updateFragmentVisibility reads m_FragmentType and
		// onSaveInstanceState saves it.
		this.m_FragmentType = type;
		this.updateFragmentVisibility();
	}
	
	
	/**
	 * Fragment type.
	 */
	enum FragmentType
	{
		/**
		 * EMPTY means nothing is shown; selecting it through setFragmentType removes all fragments
		 * and finishes.
		 */
		EMPTY,
		FACE_EXTRACTION,
    	FINISH,
    	INSTRUCTION,
    	TEST_RECOGNIZE
	}
	
	
	/**
	 * Activity start mode.
	 */
	public enum StartMode
	{
		/**
		 * Mapped in onCreate from the int extras START_MODE_BOOT_GUIDE, START_MODE_NORMAL and
		 * START_MODE_PERMISSION_REQUEST.
		 */
		BOOT_GUIDE,
		NORMAL,
		PERMISSION_REQUEST
	}
}
