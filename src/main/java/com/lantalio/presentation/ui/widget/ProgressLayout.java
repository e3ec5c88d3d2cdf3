/*
 * FrameLayout that only exposes a spot count. All constructors chain to the FrameLayout super, and
 * spotsCount is never reassigned, so getSpotsCount always returns 5.
 */
package com.lantalio.presentation.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ProgressLayout extends FrameLayout {
	//default number of spots
	private static final int DEFAULT_COUNT = 5;
	private int spotsCount = DEFAULT_COUNT;

	public ProgressLayout(Context context) {
		this(context, null);
	}

	public ProgressLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProgressLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Callable only on Lollipop or later, where this four-argument FrameLayout constructor exists.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public ProgressLayout(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	public final int getSpotsCount() {
		return spotsCount;
	}

}
