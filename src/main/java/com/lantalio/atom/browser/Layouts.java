/*
 * Names fixed int layout identifiers, all beginning 0x7f04 and all distinct, as compile-time
 * constants that callers copy into their own code when compiled.
 */
package com.lantalio.atom.browser;

/**
 * Three value runs, each without gaps: atom_browser_ fills 0x7f040034 to 0040, pub_fw_ takes
 * 0x7f040091 to 0093, and pub_hy_ fills 0x7f04009e to 00aa.
 */
public final class Layouts {
	/**
	 * pub_fw_loading_view is declared first, but its value 0x7f040091 sits next to the two
	 * pub_fw_ptr_header entries at 0x7f040092 and 0x7f040093.
	 */
	public static final int pub_fw_loading_view = 0x7f040091;
	public static final int atom_browser_loading_dialog = 0x7f04003b;
	public static final int atom_browser_loading_view = 0x7f04003c;
	public static final int atom_browser_row = 0x7f04003e;
	public static final int atom_browser_share = 0x7f04003f;
	public static final int pub_fw_ptr_header_horizontal = 0x7f040092;
	public static final int pub_fw_ptr_header_vertical = 0x7f040093;
	public static final int atom_browser_webactivity_layout = 0x7f040040;
	public static final int atom_browser_layout_title_browser = 0x7f040036;
	public static final int atom_browser_layout_title_normal = 0x7f040037;
	public static final int atom_browser_layout_title_rights = 0x7f040038;
	public static final int atom_browser_layout_title_segment = 0x7f040039;
	public static final int atom_browser_layout_title_type_browser = 0x7f04003a;
	public static final int atom_browser_item_multi_photo = 0x7f040035;
	public static final int atom_browser_multi_photo_chooser_page = 0x7f04003d;
	public static final int atom_browser_imagepreview_layout = 0x7f040034;
	public static final int pub_hy_debug_setting = 0x7f04009e;
	public static final int pub_hy_debug_title = 0x7f04009f;
	/**
	 * pub_hy_webview_layout at 0x7f0400a9 is declared among much lower pub_hy_ values, so position
	 * in this class says nothing about numeric order.
	 */
	public static final int pub_hy_webview_layout = 0x7f0400a9;
	public static final int pub_hy_fragment_check = 0x7f0400a0;
	public static final int pub_hy_fragment_component = 0x7f0400a1;
	public static final int pub_hy_fragment_debug_info = 0x7f0400a2;
	public static final int pub_hy_widget_ln_top_navigation = 0x7f0400aa;
	public static final int pub_hy_listview_item_component = 0x7f0400a4;
	public static final int pub_hy_listview_item_hybrid_name = 0x7f0400a5;
	public static final int pub_hy_listview_item_plugin_name = 0x7f0400a7;
	public static final int pub_hy_listview_item_off_url = 0x7f0400a6;
	public static final int pub_hy_to_host_item = 0x7f0400a8;
	public static final int pub_hy_host_item = 0x7f0400a3;
}
