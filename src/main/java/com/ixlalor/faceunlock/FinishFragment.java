/*
 * Shows the result of the face extraction step and lets the user leave the flow or retry.
 * onCreateView reads an int result from the fragment arguments under
 * "FaceUnlockActivity.ExtractResult". It sets the title, description and icon from that result and
 * makes a set of buttons visible that depends on the result and the host's start mode. Confirm,
 * cancel, skip and add-fingerprint end the host activity with a result code through
 * finishActivity. Try again asks the host to switch back to the instruction fragment. The host
 * reference is kept from onAttach to onDetach, and onCreateView calls it without a null check, so
 * the fragment must be attached to a FaceUnlockActivity first.
 */
package com.ixlalor.faceunlock;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.faceunlock.FaceUnlockActivity.FragmentType;
import com.ixlalor.faceunlock.FaceUnlockActivity.StartMode;

/**
 * A fragment of finishing activity.
 */
public class FinishFragment extends Fragment
{
	// activity result codes
	private static final int ACTIVITY_RESULT_ADD_FINGERPRINT = 100;
	
	// constants
	static final String TAG = FinishFragment.class.getSimpleName();
	
	// fields
	private Button m_AddFingerprintButton;
	private Button m_CancelButton;
	private Button m_ConfirmButton;
	private TextView m_DescriptionTextView;
	/**
	 * Set in onAttach only when the context is a FaceUnlockActivity, and cleared in onDetach, so
	 * it is null while detached.
	 */
	private FaceUnlockActivity m_FaceUnlockActivity;
	private ImageView m_IconImageView;
	private Button m_SkipButton;
	private TextView m_TitleTextView;
	private Button m_TryAgainButton;
	
	
	// Finish activity.
	private void finishActivity(int resultCode)
	{
		// getActivity returns null once the fragment is detached, so a late click does nothing
		// instead of throwing.
		Activity activity = this.getActivity();
		if(activity != null)
		{
			// The result must be set before finish so the caller receives it: confirm sends
			// RESULT_FIRST_USER, cancel and skip send RESULT_CANCELED, and add-fingerprint sends
			// 100.
			activity.setResult(resultCode);
			activity.finish();
		}
	}


	// Go back to instruction
	private void resetToInstruction()
	{
		// Null after onDetach, so a try-again click on a detached fragment is ignored.
		if(m_FaceUnlockActivity != null)
			m_FaceUnlockActivity.setFragmentType(FragmentType.INSTRUCTION);
	}


	// Create finish fragment
	public FinishFragment()
	{
		// A retained instance survives activity recreation: onAttach runs again with the new
		// activity, the fields keep their values, and onCreateView rebuilds the view.
		this.setRetainInstance(true);
	}


	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		Log.v(TAG, "onAttach()");
		// Any other context leaves the reference null, which onCreateView would then dereference.
		if(context instanceof FaceUnlockActivity)
			m_FaceUnlockActivity = (FaceUnlockActivity)context;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// create view
		View view = inflater.inflate(R.layout.fragment_finish, container, false);
		m_TitleTextView = (TextView)view.findViewById(R.id.finish_fragment_title_text);
		m_DescriptionTextView = (TextView)view.findViewById(R.id.finish_fragment_description_text);
		m_IconImageView = (ImageView)view.findViewById(R.id.finish_icon_image);
		m_ConfirmButton = (Button)view.findViewById(R.id.confirm_button);
		m_ConfirmButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finishActivity(Activity.RESULT_FIRST_USER);
			}
		});
		m_CancelButton = (Button)view.findViewById(R.id.cancel_button);
		m_CancelButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finishActivity(Activity.RESULT_CANCELED);
			}
		});
		// Skip and cancel report the same code; the start mode decides which one is shown.
		m_SkipButton = (Button)view.findViewById(R.id.skip_button);
		m_SkipButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finishActivity(Activity.RESULT_CANCELED);
			}
		});
		m_AddFingerprintButton = (Button)view.findViewById(R.id.add_fingerprint_button);
		m_AddFingerprintButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finishActivity(ACTIVITY_RESULT_ADD_FINGERPRINT);
			}
		});
		m_TryAgainButton = (Button)view.findViewById(R.id.try_again_button);
		// Unlike the other buttons, this keeps the activity open and only swaps the fragment.
		m_TryAgainButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				resetToInstruction();
			}
		});
		
		// check start mode
		StartMode startMode = m_FaceUnlockActivity.getStartMode();
		
		// show result
		Bundle arguments = this.getArguments();
		if(arguments != null)
		{
			// A missing key falls back to EXTRACT_RESULT_FAIL, so a bundle without a result shows
			// the failure screen. Any value other than the two handled constants matches no case
			// and leaves the views as inflated, as does a null arguments bundle.
			int result = arguments.getInt("FaceUnlockActivity.ExtractResult", FaceUnlockActivity.EXTRACT_RESULT_FAIL);
			switch(result)
			{
				// extraction failed
				case FaceUnlockActivity.EXTRACT_RESULT_FAIL:
					m_TitleTextView.setText(R.string.face_setting_title_fail);
					m_DescriptionTextView.setText(this.getString(R.string.face_setting_detection_fail));
					m_IconImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_fail));
					// For example, BOOT_GUIDE shows Skip and Try again, and any other mode shows
					// Cancel and Try again. This code only sets VISIBLE and never hides a button.
					if(startMode == StartMode.BOOT_GUIDE)
						m_SkipButton.setVisibility(View.VISIBLE);
					else
						m_CancelButton.setVisibility(View.VISIBLE);
					m_TryAgainButton.setVisibility(View.VISIBLE);
					break;
				// face collected
				case FaceUnlockActivity.EXTRACT_RESULT_SUCCESS:
					m_TitleTextView.setText(R.string.face_setting_title_done);
					m_DescriptionTextView.setText(this.getString(R.string.face_setting_detection_success));
					m_IconImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_success));
					// Only the success icon is tinted with the host's accent color.
					m_IconImageView.setColorFilter(m_FaceUnlockActivity.getAccentColor());
					// Add fingerprint appears only in boot guide mode, while Confirm appears in
					// every mode.
					if(startMode == StartMode.BOOT_GUIDE)
						m_AddFingerprintButton.setVisibility(View.VISIBLE);
					m_ConfirmButton.setVisibility(View.VISIBLE);
					break;
			}
		}
		
		// complete
		return view;
	}


	@Override
	public void onDetach()
	{
		Log.v(TAG, "onDetach()");
		// Clearing this stops the retained fragment from holding the old activity, and it turns
		// later try-again clicks into no-ops.
		m_FaceUnlockActivity = null;
		super.onDetach();
	}
}
