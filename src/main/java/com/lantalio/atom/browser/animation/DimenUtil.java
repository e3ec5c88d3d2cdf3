/*
 * Converts a fixed 50 dp to pixels for the context's display and rounds to the nearest whole
 * pixel.
 */
package com.lantalio.atom.browser.animation;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * 尺寸获取工具类
 *
 */
public final class DimenUtil {

	/**
	 * Adding 0.5 before the int cast rounds instead of truncating: at density 2.75, 50 dp is
	 * 137.5, and 137.5 + 0.5 gives 138.
	 */
	public static int dpToPx(Context context) {
		float dp=50;
		Resources r = context.getResources();
		int px = (int) (TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()) + 0.5f);
		return px;
	}
}
