package com.lantalio;

import com.lantalio.qua.R;

/**
 * Attribute arrays of the presentation widgets, read by index with obtainStyledAttributes.
 */
public final class AttrStyleables {
    /** Index 0 turns the underline on. */
    public static final int[] UnderLineTextView = R.styleable.UnderLineTextView;
    /** Track, handle, then the selected segment. */
    public static final int[] QSeekBar = R.styleable.QSeekBar;
}
