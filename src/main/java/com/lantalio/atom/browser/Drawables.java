/*
 * Names fixed int identifiers for images, shapes, selectors and animation frames. Each one is a
 * compile-time constant that referencing classes copy into their own code at build time. The
 * values all begin 0x7f02 and are all distinct, so any set of them can serve together as switch
 * case labels.
 */
package com.lantalio.atom.browser;

/**
 * Entries fall into three value runs by prefix: pub_fw_ between 0x7f0200e2 and 0x7f0200fb, pub_hy_
 * at 0x7f020120 to 0x7f02012a, and atom_browser_ from 0x7f02003f to 0x7f020073.
 */
public final class Drawables {
	/**
	 * The pub_fw_ run has gaps: no constant here takes 0x7f0200e4 to e6, 0x7f0200e9 to ee or
	 * 0x7f0200f8, so stepping through it by adding one reaches values that no name here holds.
	 */
	public static final int pub_fw_app_background = 0x7f0200e2;
	public static final int pub_fw_app_background_bitmap = 0x7f0200e3;
	public static final int pub_fw_city_background = 0x7f0200e7;
	public static final int pub_fw_city_background_mask = 0x7f0200e8;
	public static final int pub_fw_icon = 0x7f0200ef;
	/**
	 * pub_fw_loading is 0x7f0200f0, and its numbered frames 1 to 5 follow it one apart at
	 * 0x7f0200f1 through 0x7f0200f5.
	 */
	public static final int pub_fw_loading = 0x7f0200f0;
	public static final int pub_fw_loading_1 = 0x7f0200f1;
	public static final int pub_fw_loading_2 = 0x7f0200f2;
	public static final int pub_fw_loading_3 = 0x7f0200f3;
	public static final int pub_fw_loading_4 = 0x7f0200f4;
	public static final int pub_fw_loading_5 = 0x7f0200f5;
	public static final int pub_fw_ptr_default_flip = 0x7f0200f6;
	public static final int pub_fw_ptr_default_rotate = 0x7f0200f7;
	public static final int pub_fw_ptr_indicator_arrow = 0x7f0200f9;
	public static final int pub_fw_ptr_indicator_bg_bottom = 0x7f0200fa;
	public static final int pub_fw_ptr_indicator_bg_top = 0x7f0200fb;
	/**
	 * The eleven pub_hy_ entries take every value from 0x7f020120 to 0x7f02012a, in declaration
	 * order.
	 */
	public static final int pub_hy_back_selector = 0x7f020120;
	public static final int pub_hy_bg_navigation_title_bt_left_green = 0x7f020121;
	public static final int pub_hy_bg_navigation_title_bt_left_white = 0x7f020122;
	public static final int pub_hy_bg_navigation_title_bt_right_green = 0x7f020123;
	public static final int pub_hy_bg_navigation_title_bt_right_white = 0x7f020124;
	public static final int pub_hy_bg_navigation_title_linear_shape = 0x7f020125;
	public static final int pub_hy_button_white_bg_selector = 0x7f020126;
	public static final int pub_hy_round_blue_normal_shape = 0x7f020127;
	public static final int pub_hy_round_write_disable_shape = 0x7f020128;
	public static final int pub_hy_round_write_normal_shape = 0x7f020129;
	public static final int pub_hy_text_select_handle_middle = 0x7f02012a;
	/**
	 * atom_browser_ entries cover 0x7f02003f to 0x7f020073 with none skipped overall. The 48
	 * declared first leave out 0x7f02004e to 50, 0x7f02005d and 0x7f02006c, and the five declared
	 * last fill exactly those holes.
	 */
	public static final int atom_browser_back_normal = 0x7f02003f;
	public static final int atom_browser_bg_blue_selector = 0x7f020040;
	public static final int atom_browser_bottom_normal = 0x7f020041;
	public static final int atom_browser_city_background = 0x7f020042;
	public static final int atom_browser_city_background_mask = 0x7f020043;
	public static final int atom_browser_dialog_button_delete = 0x7f020044;
	public static final int atom_browser_dialog_loading_bg = 0x7f020045;
	public static final int atom_browser_dialog_round_bg_white = 0x7f020046;
	public static final int atom_browser_dropdown = 0x7f020047;
	public static final int atom_browser_forward_normal = 0x7f020048;
	public static final int atom_browser_ic_launcher = 0x7f020049;
	public static final int atom_browser_icon_back = 0x7f02004a;
	public static final int atom_browser_icon_back_pressed = 0x7f02004b;
	public static final int atom_browser_icon_brose_title_back = 0x7f02004c;
	public static final int atom_browser_icon_brose_title_back_pressed = 0x7f02004d;
	public static final int atom_browser_icon_share_dialog_default = 0x7f020051;
	public static final int atom_browser_list_item_bg = 0x7f020052;
	/**
	 * As with pub_fw_loading, the five atom_browser_loading frames sit at 0x7f020054 to 58,
	 * directly after the base value 0x7f020053.
	 */
	public static final int atom_browser_loading = 0x7f020053;
	public static final int atom_browser_loading_1 = 0x7f020054;
	public static final int atom_browser_loading_2 = 0x7f020055;
	public static final int atom_browser_loading_3 = 0x7f020056;
	public static final int atom_browser_loading_4 = 0x7f020057;
	public static final int atom_browser_loading_5 = 0x7f020058;
	public static final int atom_browser_multi_photo_chooser_checkbox_image = 0x7f020059;
	public static final int atom_browser_multi_photo_chooser_image_checked = 0x7f02005a;
	public static final int atom_browser_multi_photo_chooser_image_normal = 0x7f02005b;
	public static final int atom_browser_network_failed = 0x7f02005c;
	public static final int atom_browser_refresh_normal = 0x7f02005e;
	/**
	 * Each segmented button position has three entries in a fixed order (plain, pressed, selector)
	 * on consecutive values; for example, left is 0x7f020062, 0x7f020063 and 0x7f020064.
	 */
	public static final int atom_browser_segmented_button_center = 0x7f02005f;
	public static final int atom_browser_segmented_button_center_pressed = 0x7f020060;
	public static final int atom_browser_segmented_button_center_selector = 0x7f020061;
	public static final int atom_browser_segmented_button_left = 0x7f020062;
	public static final int atom_browser_segmented_button_left_pressed = 0x7f020063;
	public static final int atom_browser_segmented_button_left_selector = 0x7f020064;
	public static final int atom_browser_segmented_button_right = 0x7f020065;
	public static final int atom_browser_segmented_button_right_pressed = 0x7f020066;
	public static final int atom_browser_segmented_button_right_selector = 0x7f020067;
	public static final int atom_browser_sk_share = 0x7f020068;
	public static final int atom_browser_sk_share_press = 0x7f020069;
	public static final int atom_browser_sk_share_selector = 0x7f02006a;
	public static final int atom_browser_stop_normal = 0x7f02006b;
	public static final int atom_browser_title_round_back_normal = 0x7f02006d;
	public static final int atom_browser_title_round_back_press = 0x7f02006e;
	public static final int atom_browser_titlebar_back_bg = 0x7f02006f;
	public static final int atom_browser_titlebar_close_bg = 0x7f020070;
	public static final int atom_browser_titlebar_round_back = 0x7f020071;
	public static final int atom_browser_titlebar_title_color_selector = 0x7f020072;
	public static final int atom_browser_wechat_timeline = 0x7f020073;
	/**
	 * These five are declared out of value order and slot into the holes left in the atom_browser_
	 * run above, so position in this class does not sort them by value.
	 */
	public static final int atom_browser_icon_favorite_off = 0x7f02004e;
	public static final int atom_browser_icon_favorite_on = 0x7f02004f;
	public static final int atom_browser_icon_share = 0x7f020050;
	public static final int atom_browser_placeholder_click = 0x7f02005d;
	public static final int atom_browser_title_back = 0x7f02006c;
}
