/*
 * Eases out with f(t) = (t-1)^5 + 1, so f(0)=0, f(0.5)=0.96875 and f(1)=1.
 */
package com.lantalio.framework.view;

import android.view.animation.Interpolator;

final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        return (input = input - 1) * input * input * input * input + 1;
    }
}
