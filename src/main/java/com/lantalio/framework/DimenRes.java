/*
 * Copies dimension resource ids from R.dimen into same-named fields.
 */
package com.lantalio.framework;

/**
 * Resource.dimen
 */
public final class DimenRes {
    /**
     * These are ids, not sizes: Resources.getDimensionPixelSize turns one into pixels for the
     * current screen density.
     */
    final public static int pub_fw_header_footer_left_right_padding = R.dimen.pub_fw_header_footer_left_right_padding,
            pub_fw_header_footer_top_bottom_padding = R.dimen.pub_fw_header_footer_top_bottom_padding,
            pub_fw_indicator_corner_radius = R.dimen.pub_fw_indicator_corner_radius,
            pub_fw_indicator_right_padding = R.dimen.pub_fw_indicator_right_padding,
            pub_fw_indicator_internal_padding = R.dimen.pub_fw_indicator_internal_padding;

}
