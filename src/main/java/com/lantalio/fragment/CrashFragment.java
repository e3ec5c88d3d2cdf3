/*
 * Shows the fixed fragment_crash layout; it binds no listeners and loads no data, so both
 * BaseFragment hooks are empty.
 */
package com.lantalio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.fragment.base.BaseFragment;
import com.lantalio.qua.R;

public class CrashFragment extends BaseFragment
{
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{

		// Inflated without attaching, since the fragment framework attaches the view.
		View view = inflater.inflate( R.layout.fragment_crash, container, false );
		return view;
	}

	@Override
	protected final void initListeners()
	{
		
	} 
	
	@Override
	protected final void initData()
	{

	}
}
