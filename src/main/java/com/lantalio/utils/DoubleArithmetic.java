/*
 * Does double arithmetic through BigDecimal so decimal results avoid binary rounding error. For
 * example, add2(0.1, 0.2) gives 0.3 rather than 0.30000000000000004. Inputs are turned into
 * BigDecimal from their decimal text, and the result is turned back into a double.
 */
package com.lantalio.utils;

import android.text.TextUtils;

import com.lantalio.tools.ArrayUtils;
import com.lantalio.tools.log.Logger;

import java.math.BigDecimal;

public final class DoubleArithmetic {

	public static double add2(double v1, double v2) {
		// Double.toString gives the short decimal text, so 0.1 becomes exactly 0.1 and not the
		// long binary expansion that new BigDecimal(0.1) would hold.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	public static double addStrings(final String v1, final String v2) {
		// Both strings must be decimal numbers, or BigDecimal throws NumberFormatException.
		return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
	}

	public static double sumObjects(Object... values) {
		if (ArrayUtils.isEmpty(values)) {
			return 0.0;
		} else {
			// Only Double, Integer, Float, Long and non-empty strings are added. Any other type,
			// and null elements, are skipped.
			BigDecimal bd = BigDecimal.valueOf(0.0);
			for (final Object value : values) {
				if (value instanceof Double) {
					bd = bd.add(BigDecimal.valueOf((Double) value));
				} else if (value instanceof Integer) {
					bd = bd.add(BigDecimal.valueOf((Integer) value));
				} else if (value instanceof Float) {
					// Float goes through Float.toString, so 0.1f adds 0.1 and not the widened
					// 0.10000000149011612.
					bd = bd.add(new BigDecimal(Float.toString((Float) value)));
				} else if (value instanceof Long) {
					bd = bd.add(BigDecimal.valueOf((Long) value));
				} else if (value instanceof String && !TextUtils.isEmpty((String) value)) {
					double val = 0.0d;
					try {
						val = Double.parseDouble((String) value);
					} catch (NumberFormatException e) {
						// A string that cannot be parsed is logged and counted as 0.
						Logger.e(e);
					}
					bd = bd.add(BigDecimal.valueOf(val));
				}
			}

			return bd.doubleValue();
		}
	}

	public static double multiply2(double v1, double v2) {

		// A zero operand returns 0.0 right away, without building any BigDecimal.
		if (v1 == 0.0 || v2 == 0.0) {
			return 0.0;
		} else {
			return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
		}
	}

	public static double multiplyString(final String stringValue, final double value) {

		// An empty string or a zero multiplier gives 0.0 without parsing. A non-numeric string
		// throws NumberFormatException.
		if (TextUtils.isEmpty(stringValue) || value == 0.0) {
			return 0.0;
		} else {
			return new BigDecimal(stringValue).multiply(BigDecimal.valueOf(value)).doubleValue();
		}
	}

	/**
	 * 除法，保留scale位小数，四舍五入
	 */
	public static double divide2(double v1, double v2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		} else {
			BigDecimal b1 = new BigDecimal(Double.toString(v1));
			BigDecimal b2 = new BigDecimal(Double.toString(v2));
			// Example with HALF_UP: divide2(2, 3, 2) gives 0.67 and divide2(10, 3, 2) gives 3.33.
			// A zero divisor makes BigDecimal throw ArithmeticException.
			return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
		}
	}
}
