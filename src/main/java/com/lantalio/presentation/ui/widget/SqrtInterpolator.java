/*
 * Interpolator built from two mirrored square-root halves: steep at both ends and flat around 0.5.
 * For example, 0.125 maps to 0.25 and 0.875 maps to 0.75.
 */
package com.lantalio.presentation.ui.widget;

import android.view.animation.Interpolator;

public final class SqrtInterpolator implements Interpolator {
    private static double mPower = 0.5d;

    @Override
    public final float getInterpolation(float f) {
        return f < 0.5f ? ((float) Math.pow((double) (f * 2.0f), mPower)) * 0.5f : (((float) Math.pow((double) ((1.0f - f) * 2.0f), mPower)) * -0.5f) + 1.0f;
    }
}
