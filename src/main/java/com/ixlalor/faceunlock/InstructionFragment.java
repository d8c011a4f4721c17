/*
 * Shows the instruction screen with an engine spinner and Cancel and Next buttons. Next stores the
 * chosen engine type statically on FaceEngine and asks the host to switch to the face extraction
 * fragment. Cancel switches the host to the EMPTY fragment type. onAttach also calls
 * FaceEngine.preInitialize on every attach. Both click handlers log a warning and return when the
 * host reference is null.
 */
package com.ixlalor.faceunlock;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import com.ixlalor.faceunlock.engine.FaceEngine;
import com.ixlalor.faceunlock.engine.SenseTimeFaceEngine;

/**
 * A fragment of instruction.
 */
public class InstructionFragment extends Fragment
{
	// Constants
	static final String TAG = InstructionFragment.class.getSimpleName();
	
	// Fields
	private Button m_CancelButton;
	private Button m_NextButton;
	/**
	 * Set in onAttach only for a FaceUnlockActivity context and cleared in onDetach.
	 */
	private FaceUnlockActivity m_FaceUnlockActivity;
	private Spinner m_EngineNameSpinner;
	
	
	// On cancel button clicked
	private void onCancelButtonClicked()
	{
		// check state
		if(m_FaceUnlockActivity == null)
		{
			Log.w(TAG, "onCancelButtonClicked() - Activity is detached");
			return;
		}
		
		// cancel
		m_FaceUnlockActivity.setFragmentType(FaceUnlockActivity.FragmentType.EMPTY);
	}
	
	
	// On next button clicked
	private void onNextButtonClicked()
	{
		// check state
		if(m_FaceUnlockActivity == null)
		{
			Log.w(TAG, "onNextButtonClicked() - Activity is detached");
			return;
		}
		
		// setup face engine
		int engineIndex = m_EngineNameSpinner.getSelectedItemPosition();
		Log.v(TAG, "onNextButtonClicked() - Face engine : " + engineIndex);
		switch(engineIndex)
		{
			default:
				// The engine choice is stored on FaceEngine rather than passed to the extraction
				// fragment.
				FaceEngine.setFaceEngineType(SenseTimeFaceEngine.class);
				break;
		}
		
		// go to extraction
		m_FaceUnlockActivity.setFragmentType(FaceUnlockActivity.FragmentType.FACE_EXTRACTION);
	}
	

	// Create instruction fragment
	public InstructionFragment()
	{
		// Retained across recreation, so onAttach, and with it preInitialize, runs again with each
		// new activity.
		this.setRetainInstance(true);
	}


	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		Log.v(TAG, "onAttach()");
		if(context instanceof FaceUnlockActivity)
			m_FaceUnlockActivity = (FaceUnlockActivity)context;
		// This runs even when the context is not a FaceUnlockActivity and the host reference stays
		// null.
		FaceEngine.preInitialize(context);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// create view
		View view = inflater.inflate(R.layout.fragment_instruction, container, false);
		m_CancelButton = (Button)view.findViewById(R.id.cancel_button);
		m_CancelButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onCancelButtonClicked();
			}
		});
		m_NextButton = (Button)view.findViewById(R.id.next_button);
		m_NextButton.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onNextButtonClicked();
			}
		});
		// The spinner is only read when Next is clicked, where its position picks the engine.
		m_EngineNameSpinner = (Spinner)view.findViewById(R.id.engine_names_spinner);
		
		// complete
		return view;
	}


	@Override
	public void onDetach()
	{
		Log.v(TAG, "onDetach()");
		// Later clicks then hit the detached check and do nothing.
		m_FaceUnlockActivity = null;
		super.onDetach();
	}
}
