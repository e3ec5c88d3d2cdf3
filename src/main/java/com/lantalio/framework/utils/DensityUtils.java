package com.lantalio.framework.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.lantalio.core.basectx.application.QApplication;

/**
 * <p/>
 * Current DPI: {@link DisplayMetrics#DENSITY_DEFAULT DisplayMetrics.DENSITY_DEFAULT}*{@link DisplayMetrics#density DisplayMetrics.density}
 * 
 */
public final class DensityUtils {

	/**
	 * @param dp in Density-independent Pixels
	 * @return in pixels
	 */
	public static int dpToPx(final float dp) {
		// Adding 0.5 before the cast rounds positive results to the nearest pixel: 3 dp at density
		// 1.5 is 4.5 px, returned as 5.
		return (int) (applyDimension(dp) + 0.5f);
	}

	/**
	 * @param dp in Density-independent Pixels
	 * @return in pixels
	 */
	public static float dpToPxFloat(final float dp) {
		return applyDimension(dp);
	}

	/**
	 * @param dp in Density-independent Pixels
	 * @return in pixels
	 */
	public static int dpToPxRounded(final float dp) {
		return (int) (dpToPx(dp) + 0.5f);
	}

	public static float scaleByScreenWidth(final float value) {
		final DisplayMetrics metrics = QApplication.getContext().getResources().getDisplayMetrics();
		// Scales against a 640-pixel reference width: on a 1080-pixel-wide screen a value of 10
		// becomes 16.875.
		return metrics.widthPixels / 640.0f * value;
	}

	private static float applyDimension(final float dp) {
		return TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, QApplication.getContext().getResources().getDisplayMetrics());
	}
}
