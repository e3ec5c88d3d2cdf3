/*
 * Names fixed int identifiers, all starting 0x7f0d, for views, containers, dialog parts and option
 * values. Each one is a compile-time constant copied into referencing classes when they are built.
 * The values are all distinct, so a switch over them compiles without clashing labels. Several
 * names differ only in letter case or prefix, so picking the right constant by name needs care.
 */
package com.lantalio.atom.browser;

/**
 * Values form five runs: 0x7f0d0004 alone; 0x7f0d0008 to 0032 and 0x7f0d007e to 008b for pub_fw_;
 * 0x7f0d014b to 016a for the atom_browser_ and browser_ names plus gridView; and 0x7f0d0241 to
 * 027a for pub_hy_. Each run has no gaps between its ends.
 */
public final class Ids {
	public static final int atom_browser_gridview = 0x7f0d0165;
	/**
	 * Sits at 0x7f0d0004, far below every other atom_browser_ value, all of which lie between
	 * 0x7f0d014b and 0x7f0d016a.
	 */
	public static final int atom_browser_header_segment_checeked = 0x7f0d0004;
	public static final int atom_browser_tvSelectCount = 0x7f0d0167;
	public static final int atom_browser_web_image_pager = 0x7f0d014b;
	public static final int atom_browser_imageView = 0x7f0d014d;
	public static final int atom_browser_textView = 0x7f0d0166;
	public static final int browser_title_text = 0x7f0d015d;
	public static final int browser_iv_arrow = 0x7f0d015e;
	public static final int browser_right_text2 = 0x7f0d015f;
	public static final int browser_rg = 0x7f0d0161;
	public static final int atom_browser_btn_sure = 0x7f0d0168;
	/**
	 * These five pub_fw_ entries are declared here but belong to the 0x7f0d0008 to 0032 run listed
	 * further down; for example, pub_fw_rb1 and pub_fw_rb2 are 0x7f0d002e and 0x7f0d002f.
	 */
	public static final int pub_fw_id_gridview = 0x7f0d0013;
	public static final int pub_fw_rb1 = 0x7f0d002e;
	public static final int pub_fw_rb2 = 0x7f0d002f;
	/**
	 * pub_fw_id_scrollview (0x7f0d001c) and pub_fw_id_scrollView (0x7f0d001b) differ only in the
	 * case of one letter; Java names are case-sensitive, so each refers to its own value.
	 */
	public static final int pub_fw_id_scrollview = 0x7f0d001c;
	public static final int pub_fw_id_viewpager = 0x7f0d0025;
	/**
	 * gridView has no prefix, yet its value 0x7f0d0169 falls in the atom_browser_ run. It is
	 * distinct from pub_fw_id_gridview (0x7f0d0013) and atom_browser_gridview (0x7f0d0165).
	 */
	public static final int gridView = 0x7f0d0169;
	/**
	 * The pub_fw_ values from here to pub_fw_margin fill 0x7f0d007e to 008b, a run separate from
	 * the other pub_fw_ identifiers. Within it, declaration order differs from value order; for
	 * instance, pub_fw_rotate at 0x7f0d0085 comes before pub_fw_flip at 0x7f0d0084.
	 */
	public static final int pub_fw_animDrawable = 0x7f0d0083;
	public static final int pub_fw_rotate = 0x7f0d0085;
	public static final int pub_fw_flip = 0x7f0d0084;
	public static final int pub_fw_normal = 0x7f0d0087;
	public static final int pub_fw_blue = 0x7f0d0086;
	public static final int pub_fw_both = 0x7f0d007e;
	public static final int pub_fw_disabled = 0x7f0d007f;
	public static final int pub_fw_manualOnly = 0x7f0d0080;
	public static final int pub_fw_pullFromEnd = 0x7f0d0081;
	public static final int pub_fw_pullFromStart = 0x7f0d0082;
	public static final int pub_fw_left = 0x7f0d0088;
	public static final int pub_fw_right = 0x7f0d0089;
	public static final int pub_fw_fullscreen = 0x7f0d008a;
	public static final int pub_fw_margin = 0x7f0d008b;
	/**
	 * From pub_fw_fl_inner to pub_fw_view_type the values climb through 0x7f0d0008 to 0032,
	 * skipping only 0x7f0d0013, 001c, 0025, 002e and 002f, which the five pub_fw_ entries near the
	 * top already hold.
	 */
	public static final int pub_fw_fl_inner = 0x7f0d0008;
	public static final int pub_fw_header = 0x7f0d0009;
	public static final int pub_fw_header2 = 0x7f0d000a;
	public static final int pub_fw_id_alertTitle = 0x7f0d000b;
	public static final int pub_fw_id_button1 = 0x7f0d000c;
	public static final int pub_fw_id_button2 = 0x7f0d000d;
	public static final int pub_fw_id_button3 = 0x7f0d000e;
	public static final int pub_fw_id_buttonPanel = 0x7f0d000f;
	public static final int pub_fw_id_contentPanel = 0x7f0d0010;
	public static final int pub_fw_id_custom = 0x7f0d0011;
	public static final int pub_fw_id_customPanel = 0x7f0d0012;
	public static final int pub_fw_id_icon = 0x7f0d0014;
	public static final int pub_fw_id_lm_loading = 0x7f0d0015;
	public static final int pub_fw_id_lm_view_more = 0x7f0d0016;
	public static final int pub_fw_id_loadmore_txt = 0x7f0d0017;
	public static final int pub_fw_id_manager_lunch_fragment = 0x7f0d0018;
	public static final int pub_fw_id_message = 0x7f0d0019;
	public static final int pub_fw_id_parentPanel = 0x7f0d001a;
	public static final int pub_fw_id_scrollView = 0x7f0d001b;
	public static final int pub_fw_id_select_dialog_listview = 0x7f0d001d;
	public static final int pub_fw_id_selected_view = 0x7f0d001e;
	public static final int pub_fw_id_slidedout_cover = 0x7f0d001f;
	public static final int pub_fw_id_slideout_placeholder = 0x7f0d0020;
	public static final int pub_fw_id_slidingmenumain = 0x7f0d0021;
	public static final int pub_fw_id_titleDivider = 0x7f0d0022;
	public static final int pub_fw_id_title_template = 0x7f0d0023;
	public static final int pub_fw_id_topPanel = 0x7f0d0024;
	public static final int pub_fw_id_webview = 0x7f0d0026;
	public static final int pub_fw_llBackGroundCenter = 0x7f0d0027;
	public static final int pub_fw_llHeader = 0x7f0d0028;
	public static final int pub_fw_loading_view_camel = 0x7f0d0029;
	public static final int pub_fw_pull_to_refresh_image = 0x7f0d002a;
	public static final int pub_fw_pull_to_refresh_progress = 0x7f0d002b;
	public static final int pub_fw_pull_to_refresh_sub_text = 0x7f0d002c;
	public static final int pub_fw_pull_to_refresh_text = 0x7f0d002d;
	public static final int pub_fw_slidinguppanellayouthelper_tag = 0x7f0d0030;
	public static final int pub_fw_tvTabName = 0x7f0d0031;
	public static final int pub_fw_view_type = 0x7f0d0032;
	/**
	 * The atom_browser_ and browser_ entries from here to atom_browser_loading_view_camel supply
	 * the values of 0x7f0d014b to 016a not taken by those declared at the top. They are in mixed
	 * order; for example, browser_background at 0x7f0d0156 comes after browser_title_tab at
	 * 0x7f0d0160.
	 */
	public static final int atom_browser_txIndicator = 0x7f0d014c;
	public static final int atom_browser_checkBox1 = 0x7f0d014e;
	public static final int atom_browser_btnBack = 0x7f0d0164;
	public static final int atom_browser_layout = 0x7f0d016a;
	public static final int browser_titleBar = 0x7f0d0157;
	public static final int atom_browser_rlTitle = 0x7f0d014f;
	public static final int atom_browser_btnClose = 0x7f0d0150;
	public static final int atom_browser_txTitle = 0x7f0d0151;
	public static final int atom_browser_right_ll = 0x7f0d0152;
	public static final int atom_browser_btnrefresh = 0x7f0d0153;
	public static final int atom_browser_btnShare = 0x7f0d0154;
	public static final int atom_browser_tv_button = 0x7f0d0155;
	public static final int browser_left = 0x7f0d0158;
	public static final int browser_left_text = 0x7f0d0159;
	public static final int browser_right = 0x7f0d015a;
	public static final int browser_right_text = 0x7f0d015b;
	public static final int browser_title = 0x7f0d015c;
	public static final int browser_title_tab = 0x7f0d0160;
	public static final int browser_background = 0x7f0d0156;
	public static final int atom_browser_btn_cancel = 0x7f0d0162;
	public static final int atom_browser_loading_view_camel = 0x7f0d0163;
	/**
	 * pub_hy_ values run without gaps from 0x7f0d0241 to 0x7f0d027a. Up to
	 * pub_hy_vp_fragment_check they follow declaration order; after that, a few do not.
	 */
	public static final int pub_hy_root = 0x7f0d0241;
	public static final int pub_hy_native = 0x7f0d0242;
	public static final int pub_hy_setting_message = 0x7f0d0243;
	public static final int pub_hy_setting_log = 0x7f0d0244;
	public static final int pub_hy_schema = 0x7f0d0245;
	public static final int pub_hy_setting_1 = 0x7f0d0246;
	public static final int pub_hy_setting_2 = 0x7f0d0247;
	public static final int pub_hy_bt_run_js = 0x7f0d0248;
	public static final int pub_hy_ed_js_params = 0x7f0d0249;
	public static final int pub_hy_app_et_address = 0x7f0d024a;
	public static final int pub_hy_app_bt_select = 0x7f0d024b;
	public static final int pub_hy_de_et_address = 0x7f0d024c;
	public static final int pub_hy_de_bt_select = 0x7f0d024d;
	public static final int pub_hy_save = 0x7f0d024e;
	public static final int pub_hy_tb_mess_hide = 0x7f0d024f;
	public static final int pub_hy_tb_log_hide = 0x7f0d0250;
	public static final int pub_hy_tb_https = 0x7f0d0251;
	public static final int pub_hy_tb_net_cache = 0x7f0d0252;
	public static final int pub_hy_tb_domen = 0x7f0d0253;
	public static final int pub_hy_tb_crosswalk = 0x7f0d0254;
	public static final int pub_hy_resource = 0x7f0d0255;
	public static final int pub_hy_zip = 0x7f0d0256;
	public static final int pub_hy_online = 0x7f0d0257;
	public static final int pub_hy_host_on_off = 0x7f0d0258;
	public static final int pub_hy_host_open = 0x7f0d0259;
	public static final int pub_hy_host_close = 0x7f0d025a;
	public static final int pub_hy_add_host = 0x7f0d025b;
	public static final int pub_hy_debug_title_back = 0x7f0d025c;
	public static final int pub_hy_debug_title_name = 0x7f0d025d;
	public static final int pub_hy_top_navigation = 0x7f0d025e;
	public static final int pub_hy_vp_fragment_check = 0x7f0d025f;
	public static final int pub_hy_lv_activity_component = 0x7f0d0261;
	public static final int pub_hy_lv_fra_debug_info = 0x7f0d0262;
	public static final int pub_hy_item_host = 0x7f0d0263;
	public static final int pub_hy_item_ip = 0x7f0d0264;
	public static final int pub_hy_host_del = 0x7f0d0265;
	/**
	 * Declared after 0x7f0d0261 to 0265 although its own value, 0x7f0d0260, is lower and comes
	 * right after pub_hy_vp_fragment_check.
	 */
	public static final int pub_hy_tv_online_lvitem_com = 0x7f0d0260;
	public static final int pub_hy_tv_package_lvitem_com = 0x7f0d0266;
	public static final int pub_hy_tv_version_lvitem_com = 0x7f0d0267;
	public static final int pub_hy_tv_name_lvitem_hy = 0x7f0d0268;
	public static final int pub_hy_tv_version_lvitem_hy = 0x7f0d0269;
	public static final int pub_hy_tv_time_lvitem_hy = 0x7f0d026a;
	public static final int pub_hy_tv_url_lvitem_off = 0x7f0d026b;
	public static final int pub_hy_tv_time_lvitem_off = 0x7f0d026c;
	public static final int pub_hy_tv_name_lvitem_plugin = 0x7f0d026d;
	public static final int pub_hy_host_name = 0x7f0d026e;
	public static final int pub_hy_host_value = 0x7f0d026f;
	public static final int pub_hy_prview = 0x7f0d0270;
	public static final int pub_hy_llLoading = 0x7f0d0271;
	/**
	 * pub_hy_loading_back takes 0x7f0d0274, ahead of 0x7f0d0272 and 0x7f0d0273, which are declared
	 * after it.
	 */
	public static final int pub_hy_loading_back = 0x7f0d0274;
	public static final int pub_hy_lv_loading = 0x7f0d0272;
	public static final int pub_hy_state_loading_text = 0x7f0d0273;
	public static final int pub_hy_frameLayout = 0x7f0d0275;
	public static final int pub_hy_ll_network_failed = 0x7f0d0276;
	public static final int pub_hy_tv_net_fail = 0x7f0d0277;
	public static final int pub_hy_btn_retry = 0x7f0d0278;
	public static final int pub_hy_fail_back = 0x7f0d0279;
	public static final int pub_hy_ln_top_navigation_content = 0x7f0d027a;
}
