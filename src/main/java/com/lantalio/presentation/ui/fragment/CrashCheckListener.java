/*
 * Copies each change of a compound button's checked state into the cache as the boolean
 * write_result_to_file, overwriting the previous value.
 */
package com.lantalio.presentation.ui.fragment;

import android.widget.CompoundButton;

import com.lantalio.utils.CacheUtils;

final class CrashCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CrashFragment fragment;

    CrashCheckListener(CrashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        CacheUtils.putBoolean("write_result_to_file", checked);
    }
}
