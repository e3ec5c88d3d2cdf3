/*
 * Behaves as a plain FrameLayout that, after each layout pass, reports its current height and a
 * position index to a DimensionListener when one is set. The position comes only from the
 * three-argument constructor; the other constructors leave it at 0.
 */
package com.lantalio.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Reports its height and position to a listener after each layout.
 */
public class ScrollHelperFrameLayout extends FrameLayout {
    private DimensionListener mHeightListenser;
    /**
     * Caller-chosen index passed back with each height report so the listener can tell instances
     * apart.
     */
    private int               mPosition;

    public void setmHeightListenser(DimensionListener mHeightListenser) {
        this.mHeightListenser = mHeightListenser;
    }

    public ScrollHelperFrameLayout(Context context) {
        super(context);
    }

    public ScrollHelperFrameLayout(Context context,
            DimensionListener mHeightListenser, int position) {
        super(context);
        this.mHeightListenser = mHeightListenser;
        mPosition = position;

    }

    public ScrollHelperFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Called after every layout pass, even when nothing changed, so the listener may receive
        // the same height repeatedly.
        if (mHeightListenser != null)
            mHeightListenser.onDimensionsChanged(getHeight(), mPosition);
    }
}
