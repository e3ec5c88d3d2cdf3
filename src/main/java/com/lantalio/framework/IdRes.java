/*
 * Copies view id resources from R.id into fields of the same names so other code can refer to
 * IdRes.x instead of R.id.x. All fields come from a single declaration and each holds the same int
 * as its R field. Such ids are matched against views with findViewById or View.getId, and can also
 * serve as keys for View.setTag(int, Object), which accepts only resource ids as keys.
 */
package com.lantalio.framework;

/**
 * Resource.id
 */
public final class IdRes {
    /**
     * findViewById returns null when no view in the searched hierarchy carries the id, so a caller
     * must search the view whose layout actually declares it. Comparing these values against
     * View.getId works with if or equals checks in every case, while a switch on them compiles
     * only when the R fields are compile-time constants. pub_fw_id_scrollview and
     * pub_fw_id_scrollView differ only in letter case; Java names are case-sensitive, so they are
     * two separate fields, each copied from its own R field. A resource renamed without updating
     * the matching field here stops this class from compiling.
     */
    final public static int pub_fw_pull_to_refresh_sub_text = R.id.pub_fw_pull_to_refresh_sub_text,
            pub_fw_pull_to_refresh_image = R.id.pub_fw_pull_to_refresh_image,
            pub_fw_pull_to_refresh_progress = R.id.pub_fw_pull_to_refresh_progress,
            pub_fw_pull_to_refresh_text = R.id.pub_fw_pull_to_refresh_text,
            pub_fw_rb1 = R.id.pub_fw_rb1,
            pub_fw_rb2 = R.id.pub_fw_rb2,
            pub_fw_slidinguppanellayouthelper_tag = R.id.pub_fw_slidinguppanellayouthelper_tag,
            pub_fw_id_viewpager = R.id.pub_fw_id_viewpager,
            pub_fw_id_webview = R.id.pub_fw_id_webview,
            pub_fw_id_title_template = R.id.pub_fw_id_title_template,
            pub_fw_id_topPanel = R.id.pub_fw_id_topPanel,
            pub_fw_id_contentPanel = R.id.pub_fw_id_contentPanel,
            pub_fw_id_customPanel = R.id.pub_fw_id_customPanel,
            pub_fw_id_custom = R.id.pub_fw_id_custom,
            pub_fw_id_buttonPanel = R.id.pub_fw_id_buttonPanel,
            pub_fw_id_parentPanel = R.id.pub_fw_id_parentPanel,
            pub_fw_id_icon = R.id.pub_fw_id_icon,
            pub_fw_id_alertTitle = R.id.pub_fw_id_alertTitle,
            pub_fw_id_titleDivider = R.id.pub_fw_id_titleDivider,
            pub_fw_id_message = R.id.pub_fw_id_message,
            pub_fw_id_button1 = R.id.pub_fw_id_button1,
            pub_fw_id_button2 = R.id.pub_fw_id_button2,
            pub_fw_id_button3 = R.id.pub_fw_id_button3,
            pub_fw_id_select_dialog_listview = R.id.pub_fw_id_select_dialog_listview,
            pub_fw_view_type = R.id.pub_fw_view_type,
            pub_fw_tvTabName = R.id.pub_fw_tvTabName,
            pub_fw_header2 = R.id.pub_fw_header2,
            pub_fw_header = R.id.pub_fw_header,
            pub_fw_fl_inner = R.id.pub_fw_fl_inner,
            pub_fw_llHeader = R.id.pub_fw_llHeader,
            pub_fw_llBackGroundCenter = R.id.pub_fw_llBackGroundCenter,
            pub_fw_loading_view_camel = R.id.pub_fw_loading_view_camel,
            pub_fw_id_loadmore_txt = R.id.pub_fw_id_loadmore_txt,
            pub_fw_id_lm_loading = R.id.pub_fw_id_lm_loading,
            pub_fw_id_lm_view_more = R.id.pub_fw_id_lm_view_more,
            pub_fw_both = R.id.pub_fw_both,
            pub_fw_disabled = R.id.pub_fw_disabled,
            pub_fw_manualOnly = R.id.pub_fw_manualOnly,
            pub_fw_pullFromEnd = R.id.pub_fw_pullFromEnd,
            pub_fw_pullFromStart = R.id.pub_fw_pullFromStart,
            pub_fw_animDrawable = R.id.pub_fw_animDrawable,
            pub_fw_flip = R.id.pub_fw_flip,
            pub_fw_rotate = R.id.pub_fw_rotate,
            pub_fw_blue = R.id.pub_fw_blue,
            pub_fw_normal = R.id.pub_fw_normal,
            pub_fw_left = R.id.pub_fw_left,
            pub_fw_right = R.id.pub_fw_right,
            pub_fw_fullscreen = R.id.pub_fw_fullscreen,
            pub_fw_margin = R.id.pub_fw_margin,
            pub_fw_id_manager_lunch_fragment = R.id.pub_fw_id_manager_lunch_fragment,
            pub_fw_id_selected_view = R.id.pub_fw_id_selected_view,
            pub_fw_id_slidedout_cover = R.id.pub_fw_id_slidedout_cover,
            pub_fw_id_slideout_placeholder = R.id.pub_fw_id_slideout_placeholder,
            pub_fw_id_scrollview = R.id.pub_fw_id_scrollview,
            pub_fw_id_slidingmenumain = R.id.pub_fw_id_slidingmenumain,
            pub_fw_id_gridview = R.id.pub_fw_id_gridview,
            pub_fw_id_scrollView = R.id.pub_fw_id_scrollView,
            pub_fw_loading_view_city_bg = R.id.pub_fw_loading_view_city_bg;
}
