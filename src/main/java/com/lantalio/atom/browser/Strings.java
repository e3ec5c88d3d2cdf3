/*
 * Names fixed int identifiers for text entries, all beginning 0x7f06 and all distinct. The text
 * itself does not appear in this class, only numbers that are compile-time constants inlined into
 * each referencing class.
 */
package com.lantalio.atom.browser;

/**
 * Each prefix fills one run with no gaps: pub_fw_ takes 0x7f0601b2 to 01bc, atom_browser_ takes
 * 0x7f060199 to 01ab, and pub_hy_ takes 0x7f0601bd to 01c0.
 */
public final class Strings {
	public static final int pub_fw_cancel = 0x7f0601b2;
	public static final int pub_fw_look_more = 0x7f0601b3;
	public static final int pub_fw_pull_to_refresh_from_bottom_pull_label = 0x7f0601b4;
	public static final int pub_fw_pull_to_refresh_from_bottom_refreshing_label = 0x7f0601b5;
	public static final int pub_fw_pull_to_refresh_from_bottom_release_label = 0x7f0601b6;
	public static final int pub_fw_pull_to_refresh_pull_label = 0x7f0601b7;
	public static final int pub_fw_pull_to_refresh_refreshing_label = 0x7f0601b8;
	public static final int pub_fw_pull_to_refresh_release_label = 0x7f0601b9;
	public static final int pub_fw_state_failed = 0x7f0601ba;
	public static final int pub_fw_state_loading = 0x7f0601bb;
	public static final int pub_fw_sure = 0x7f0601bc;
	/**
	 * The atom_browser_ entries are split into two groups around the pub_hy_ pair, and neither
	 * group is in value order; for example, atom_browser_cancel at 0x7f06019b precedes
	 * atom_browser_action_settings at 0x7f060199.
	 */
	public static final int atom_browser_cancel = 0x7f06019b;
	public static final int atom_browser_count_of_selected_photo = 0x7f06019c;
	public static final int atom_browser_sure = 0x7f0601a6;
	public static final int atom_browser_retry = 0x7f0601a3;
	public static final int atom_browser_weixin_errcode_success = 0x7f0601ab;
	public static final int atom_browser_weixin_errcode_fail = 0x7f0601a8;
	public static final int atom_browser_share_to_weixin = 0x7f0601a4;
	public static final int atom_browser_weixin_errcode_not_support_timeline = 0x7f0601aa;
	/**
	 * pub_hy_retry (0x7f0601be) is declared before pub_hy_app_name (0x7f0601bd); the other two
	 * pub_hy_ entries close the run at 0x7f0601bf and 0x7f0601c0.
	 */
	public static final int pub_hy_retry = 0x7f0601be;
	public static final int pub_hy_app_name = 0x7f0601bd;
	public static final int atom_browser_action_settings = 0x7f060199;
	public static final int atom_browser_title_activity_test = 0x7f0601a7;
	public static final int atom_browser_qunar = 0x7f0601a2;
	public static final int atom_browser_hello_world = 0x7f06019e;
	public static final int atom_browser_app_name = 0x7f06019a;
	public static final int atom_browser_notice = 0x7f0601a1;
	public static final int atom_browser_exit_app = 0x7f06019d;
	public static final int atom_browser_net_service_error = 0x7f0601a0;
	public static final int atom_browser_net_network_error = 0x7f06019f;
	public static final int atom_browser_weixin_errcode_not_installed = 0x7f0601a9;
	public static final int atom_browser_state_loading = 0x7f0601a5;
	public static final int pub_hy_string_network_failed = 0x7f0601bf;
	public static final int pub_hy_string_network_loading = 0x7f0601c0;
}
