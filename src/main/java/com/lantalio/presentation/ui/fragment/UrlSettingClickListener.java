/*
 * Saves the URL typed in addressEdit through the fragment, then asks the hosting activity to
 * refresh; the host must be a BaseActivity or the cast throws.
 */
package com.lantalio.presentation.ui.fragment;

import android.view.View;

import com.lantalio.presentation.ui.activity.base.BaseActivity;

final class UrlSettingClickListener implements View.OnClickListener {
    final UrlSettingFragment fragment;

    UrlSettingClickListener(UrlSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.saveServiceUrl(fragment.addressEdit.getText().toString());
        ((BaseActivity) fragment.getActivity()).refresh();
    }
}
