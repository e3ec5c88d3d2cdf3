/*
 * Declares a final class holding only public static final int constants and no methods.
 */
package com.lantalio.hy;

public final class HyLayoutRes {
    /**
     * The first three values run from 2130968721 to 2130968723; the remaining thirteen run from
     * 2130968734 to 2130968746 in declaration order with no gap, leaving 2130968724 to 2130968733
     * unused in this class. All are compile-time constants, inlined into callers at compile time.
     */
    public static final int pub_fw_loading_view = 2130968721;
    public static final int pub_fw_ptr_header_horizontal = 2130968722;
    public static final int pub_fw_ptr_header_vertical = 2130968723;
    public static final int pub_hy_debug_setting = 2130968734;
    public static final int pub_hy_debug_title = 2130968735;
    public static final int pub_hy_fragment_check = 2130968736;
    public static final int pub_hy_fragment_component = 2130968737;
    public static final int pub_hy_fragment_debug_info = 2130968738;
    public static final int pub_hy_host_item = 2130968739;
    public static final int pub_hy_listview_item_component = 2130968740;
    public static final int pub_hy_listview_item_hybrid_name = 2130968741;
    public static final int pub_hy_listview_item_off_url = 2130968742;
    public static final int pub_hy_listview_item_plugin_name = 2130968743;
    public static final int pub_hy_to_host_item = 2130968744;
    public static final int pub_hy_webview_layout = 2130968745;
    public static final int pub_hy_widget_ln_top_navigation = 2130968746;
}
