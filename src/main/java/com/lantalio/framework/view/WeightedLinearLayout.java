/*
 * Widens a LinearLayout that has an AT_MOST width to at least a fraction of the screen width. The
 * fraction is the minor weight when the display is portrait and the major weight otherwise. The
 * layout measures normally first. It measures again with exact sizes only when that first width
 * falls short of the target.
 */
package com.lantalio.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.lantalio.framework.StyleableIds;

/**
 * 宽度为AT_MOST时, 按横竖屏对应的权重把宽度放大到屏幕宽度的一定比例
 */
public class WeightedLinearLayout extends LinearLayout {

    public WeightedLinearLayout(Context context) {
        super(context);
    }

    public WeightedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a =
                context.obtainStyledAttributes(attrs, StyleableIds.pub_fw_WeightedLinearLayout);
        // Index 0 is the major weight and index 1 the minor. An absent value is 0, and 0 turns
        // widening off for that orientation.
        mMajorWeight = a.getFloat(0, 0.0f);
        mMinorWeight = a.getFloat(1, 0.0f);
        a.recycle();
    }

    private float mMajorWeight;
    private float mMinorWeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // A square display counts as landscape, so it uses the major weight.
        final boolean isPortrait = dm.widthPixels < dm.heightPixels;

        // Holds the incoming width mode. It is read before super.onMeasure, whose result the spec
        // variables are later rebuilt from.
        final int oldWidth = MeasureSpec.getMode(widthMeasureSpec);

        boolean change = false;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The second pass keeps the first pass's height, fixed as EXACTLY.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        final float weight = isPortrait ? mMinorWeight : mMajorWeight;

        // Example: a 1080px-wide portrait screen with minor weight 0.9 targets 972px. A first-pass
        // width of 600 is raised to 972, while a width of 1000 is kept. A fractional target is
        // truncated by the int cast.
        if (oldWidth == MeasureSpec.AT_MOST && weight > 0.0f && width < dm.widthPixels * weight) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (dm.widthPixels * weight),
                    MeasureSpec.EXACTLY);
            change = true;
        }

        // Without widening, the first measurement stands.
        if (change) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
