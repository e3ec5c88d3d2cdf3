/*
 * Holds public static final int constants under a final class with no methods; each is used by its
 * field name.
 */
package com.lantalio.hy;

public final class HyIdRes {

    /**
     * As compile-time constants these are copied into every class that reads them, so a changed
     * value takes effect there only after recompiling, and each is valid as a switch case label.
     */
    public static final int pub_fw_both = 2131558526;
    public static final int pub_fw_disabled = 2131558527;
    public static final int pub_fw_manualOnly = 2131558528;
    public static final int pub_fw_pullFromEnd = 2131558529;
    public static final int pub_fw_pullFromStart = 2131558530;
    /**
     * Values are not sorted by position: 2131558442 here directly follows 2131558530.
     */
    public static final int pub_fw_pull_to_refresh_image = 2131558442;
    public static final int pub_fw_pull_to_refresh_progress = 2131558443;
    public static final int pub_fw_pull_to_refresh_sub_text = 2131558444;
    public static final int pub_fw_pull_to_refresh_text = 2131558445;
    public static final int pub_fw_view_type = 2131558450;
    public static final int pub_fw_fl_inner = 2131558408;
    public static final int pub_fw_loading_view_camel = 2131558441;
    /**
     * Together with the five constants at the top, these five form a gap-free run from 2131558526
     * to 2131558535.
     */
    public static final int pub_fw_animDrawable = 2131558531;
    public static final int pub_fw_flip = 2131558532;
    public static final int pub_fw_rotate = 2131558533;
    public static final int pub_fw_blue = 2131558534;
    public static final int pub_fw_normal = 2131558535;
    /**
     * The 58 constants from here to the end cover 2131558977 through 2131559034 once each, with no
     * gaps or repeats but in mixed order, so any new value placed inside that range would equal an
     * existing one.
     */
    public static final int pub_hy_schema = 2131558981;
    public static final int pub_hy_native = 2131558978;
    public static final int pub_hy_online = 2131558999;
    public static final int pub_hy_zip = 2131558998;
    public static final int pub_hy_resource = 2131558997;
    public static final int pub_hy_tb_crosswalk = 2131558996;
    public static final int pub_hy_tb_domen = 2131558995;
    public static final int pub_hy_tb_net_cache = 2131558994;
    public static final int pub_hy_tb_https = 2131558993;
    public static final int pub_hy_tb_log_hide = 2131558992;
    public static final int pub_hy_tb_mess_hide = 2131558991;
    public static final int pub_hy_save = 2131558990;
    public static final int pub_hy_de_et_address = 2131558988;
    public static final int pub_hy_de_bt_select = 2131558989;
    public static final int pub_hy_app_et_address = 2131558986;
    public static final int pub_hy_app_bt_select = 2131558987;
    public static final int pub_hy_ed_js_params = 2131558985;
    public static final int pub_hy_bt_run_js = 2131558984;
    public static final int pub_hy_setting_1 = 2131558982;
    public static final int pub_hy_setting_2 = 2131558983;
    public static final int pub_hy_setting_log = 2131558980;
    public static final int pub_hy_setting_message = 2131558979;
    public static final int pub_hy_root = 2131558977;
    public static final int pub_hy_host_name = 2131559022;
    public static final int pub_hy_host_value = 2131559023;
    public static final int pub_hy_item_host = 2131559011;
    public static final int pub_hy_item_ip = 2131559012;
    public static final int pub_hy_tv_time_lvitem_hy = 2131559018;
    public static final int pub_hy_tv_name_lvitem_hy = 2131559016;
    public static final int pub_hy_tv_version_lvitem_hy = 2131559017;
    public static final int pub_hy_tv_url_lvitem_off = 2131559019;
    public static final int pub_hy_tv_time_lvitem_off = 2131559020;
    public static final int pub_hy_tv_name_lvitem_plugin = 2131559021;
    public static final int pub_hy_debug_title_back = 2131559004;
    public static final int pub_hy_debug_title_name = 2131559005;
    public static final int pub_hy_host_close = 2131559002;
    public static final int pub_hy_host_on_off = 2131559000;
    public static final int pub_hy_host_open = 2131559001;
    public static final int pub_hy_add_host = 2131559003;
    public static final int pub_hy_top_navigation = 2131559006;
    public static final int pub_hy_lv_activity_component = 2131559009;
    public static final int pub_hy_tv_online_lvitem_com = 2131559008;
    public static final int pub_hy_vp_fragment_check = 2131559007;
    public static final int pub_hy_lv_fra_debug_info = 2131559010;
    public static final int pub_hy_lv_loading = 2131559026;
    public static final int pub_hy_llLoading = 2131559025;
    public static final int pub_hy_state_loading_text = 2131559027;
    public static final int pub_hy_prview = 2131559024;
    public static final int pub_hy_frameLayout = 2131559029;
    public static final int pub_hy_loading_back = 2131559028;
    public static final int pub_hy_ll_network_failed = 2131559030;
    public static final int pub_hy_tv_net_fail = 2131559031;
    public static final int pub_hy_btn_retry = 2131559032;
    public static final int pub_hy_fail_back = 2131559033;
    public static final int pub_hy_tv_package_lvitem_com = 2131559014;
    public static final int pub_hy_tv_version_lvitem_com = 2131559015;
    public static final int pub_hy_host_del = 2131559013;
    /**
     * 2131559034, the highest value in the class, is declared last.
     */
    public static final int pub_hy_ln_top_navigation_content = 2131559034;
}
