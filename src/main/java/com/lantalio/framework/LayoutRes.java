/*
 * Copies layout resource ids from R.layout into same-named fields; each int names a layout file to
 * inflate, not a View.
 */
package com.lantalio.framework;

/**
 * Resource.layout
 */
public final class LayoutRes {
    /**
     * Pass a value to LayoutInflater.inflate or Activity.setContentView; inflate with attachToRoot
     * false returns the layout's own root view, while with true it adds that root to the given
     * parent and returns the parent. Each field equals its R field.
     */
    final public static int pub_fw_ptr_header_horizontal = R.layout.pub_fw_ptr_header_horizontal,
            pub_fw_ptr_header_vertical = R.layout.pub_fw_ptr_header_vertical,
            pub_fw_tab_corner_item_horizontal = R.layout.pub_fw_tab_corner_item_horizontal,
            pub_fw_tab_corner_item_vertical = R.layout.pub_fw_tab_corner_item_vertical,
            pub_fw_loading_view = R.layout.pub_fw_loading_view,
            pub_fw_loading_dialog = R.layout.pub_fw_loading_dialog,
            pub_fw_item_click_load = R.layout.pub_fw_item_click_load,
            pub_fw_item_loading = R.layout.pub_fw_item_loading,
            pub_fw_item_failed = R.layout.pub_fw_item_failed,
            pub_fw_item_header = R.layout.pub_fw_item_header,
            pub_fw_item_header2 = R.layout.pub_fw_item_header2,
            pub_fw_select_dialog_singlechoice = R.layout.pub_fw_select_dialog_singlechoice,
            pub_fw_select_dialog_multichoice = R.layout.pub_fw_select_dialog_multichoice,
            pub_fw_select_dialog = R.layout.pub_fw_select_dialog,
            pub_fw_alert_dialog = R.layout.pub_fw_alert_dialog,
            pub_fw_select_dialog_item = R.layout.pub_fw_select_dialog_item,
            pub_fw_slideout = R.layout.pub_fw_slideout,
            pub_fw_slidingmenumain = R.layout.pub_fw_slidingmenumain,
            pub_fw_tiltle_toggle = R.layout.pub_fw_tiltle_toggle,
            pub_fw_tumosonov = R.layout.pub_fw_tumosonov;

}
