package com.ixlalor.faceunlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.ixlalor.faceunlock.utils.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TestSettingActivityTest
{
	@Test
	public void removesFaceAndOpensEnrolmentForResult()
	{
		Intent intent = new Intent().setClassName("com.ixlalor.faceunlock", "com.ixlalor.faceunlock.FaceSettingService");
		IBinder binder = Robolectric.buildService(FaceSettingService.class, intent).create().get().onBind(intent);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("com.ixlalor.faceunlock", FaceSettingService.class.getName()), binder);
		Settings.set("IsFaceFeatureSaved", true);
		Settings.set("FaceToken", "1");

		TestSettingActivity activity = Robolectric.buildActivity(TestSettingActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Settings.getBoolean("IsFaceFeatureSaved"));

		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1000, started.requestCode);
		assertEquals(FaceUnlockActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(0, started.intent.getIntExtra("FaceUnlockActivity.StartMode", -1));
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_FIRST_USER, null);
		assertFalse(activity.isFinishing());
	}
}
