/*
 * Names fixed int size identifiers, all beginning 0x7f08 and all distinct, as compile-time
 * constants that referencing classes copy into their own code when they are built.
 */
package com.lantalio.atom.browser;

public final class Dimens {
	public static final int atom_browser_title_icon_size = 0x7f08004c;
	public static final int pub_fw_header_footer_left_right_padding = 0x7f080110;
	public static final int pub_fw_header_footer_top_bottom_padding = 0x7f080111;
	public static final int pub_fw_indicator_corner_radius = 0x7f080112;
	public static final int pub_fw_indicator_internal_padding = 0x7f080113;
	public static final int pub_fw_indicator_right_padding = 0x7f080114;
	public static final int pub_hy_title_icon_size = 0x7f080117;
	public static final int pub_hy_title_text_size = 0x7f080118;
	/**
	 * Declared after the pub_ entries but valued 0x7f08004d, one past
	 * atom_browser_title_icon_size; the pub_ entries between them fill 0x7f080110 to 0x7f080118
	 * with no gaps.
	 */
	public static final int atom_browser_title_text_size = 0x7f08004d;
	public static final int pub_hy_debug_title_height = 0x7f080115;
	public static final int pub_hy_navigation_title_radius = 0x7f080116;
}
