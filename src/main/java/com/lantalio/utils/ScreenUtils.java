/*
 * Reads the display's pixel size once, at class load, and converts dp or design-width values into
 * device pixels.
 */
package com.lantalio.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.lantalio.core.basectx.application.QApplication;

public final class ScreenUtils {
    public static final int screenWidth;
    public static final int screenHeight;

    static {
        // Read once, so later size or rotation changes are not seen; the application context must
        // exist first.
        final DisplayMetrics dm = QApplication.getContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static float dipToPx(final float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, QApplication.getContext().getResources().getDisplayMetrics());
    }

    public static int scaleByDesignWidth(final float pxValue) {
        final float designWidth = 750.0f;
        // Scales from a 750 px design width, rounding half up. For example, 30 on a 1080 px screen
        // gives 43.2 + 0.5, which truncates to 43.
        return (int) (screenWidth * pxValue / designWidth + 0.5f);
    }
}
