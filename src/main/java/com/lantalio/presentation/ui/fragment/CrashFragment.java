/*
 * Shows one switch that mirrors the cached write_result_to_file flag, which reads as on when
 * unset; changes go to a CrashCheckListener holding this fragment.
 */
package com.lantalio.presentation.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantalio.presentation.ui.fragment.base.BaseFragment;
import com.lantalio.qua.R;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.inject.InjectView;

public class CrashFragment extends BaseFragment {
	@InjectView(id = R.id.switchButton)
	SwitchCompat switchButton;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_crash, container, false);
	}

	/**
	 * Left empty because the switch listener is attached in initData.
	 */
	@Override
    protected final void bindListeners() {

	}

	@Override
    protected final void initData() {
		// The checked state is restored before the listener is attached, so restoring the cached
		// value does not fire it.
		switchButton.setChecked(CacheUtils.getBoolean("write_result_to_file", true));
		switchButton.setOnCheckedChangeListener(new CrashCheckListener(this));
	}
}
