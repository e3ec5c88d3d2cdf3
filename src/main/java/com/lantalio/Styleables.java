package com.lantalio;

import com.lantalio.qua.R;

/**
 * Attribute arrays of the older widgets, read by index with obtainStyledAttributes.
 */
public final class Styleables {
    /** Text, icon, background, then the right-line flag. */
    public static final int[] filter_tab_view = R.styleable.filter_tab_view;
    /** Track, handle, then the selected segment. */
    public static final int[] QSeekBar = R.styleable.QSeekBar;
}
