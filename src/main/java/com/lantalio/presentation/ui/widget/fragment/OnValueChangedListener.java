/*
 * Receives the low and high stops chosen on a DoubleSeekBar.
 */
package com.lantalio.presentation.ui.widget.fragment;

import com.lantalio.data.bean.manager.SeekBarNode;

public interface OnValueChangedListener {
    void onValueChanged(SeekBarNode minValue,SeekBarNode maxValue);
}
