/*
 * Copies drawable resource ids from R.drawable into fields of the same names, so callers can write
 * DrawableRes.x where they would write R.drawable.x. Every field comes from one declaration and
 * holds the exact int of its R counterpart, with no computation or remapping. The ints are ids to
 * pass to calls such as ImageView.setImageResource, View.setBackgroundResource or
 * Resources.getDrawable, which load the drawable itself.
 */
package com.lantalio.framework;

/**
 * Resource.drawable
 */
public final class DrawableRes {
    /**
     * Each initializer only reads R.drawable, so the order of the fields does not matter and none
     * depends on another. If the R fields are not compile-time constants, these are filled in when
     * DrawableRes is first initialized, reading R.drawable at that moment; if they are constants,
     * javac copies the numbers into every caller, so callers must be recompiled together with R to
     * see changed ids. A drawable renamed or removed from the resources leaves its R field
     * missing, which makes this class fail to compile until the matching field here is renamed or
     * removed too. Adding a drawable adds nothing here; a new field must be written by hand.
     */
    final public static int pub_fw_black_bg = R.drawable.pub_fw_black_bg,
            pub_fw_black_bg_repeat = R.drawable.pub_fw_black_bg_repeat,
            pub_fw_app_background = R.drawable.pub_fw_app_background,
            pub_fw_icon = R.drawable.pub_fw_icon,
            pub_fw_empty = R.drawable.pub_fw_empty,
            pub_fw_segmented_button_center_selector = R.drawable.pub_fw_segmented_button_center_selector,
            pub_fw_loading = R.drawable.pub_fw_loading,
            pub_fw_loading_1 = R.drawable.pub_fw_loading_1,
            pub_fw_loading_2 = R.drawable.pub_fw_loading_2,
            pub_fw_loading_3 = R.drawable.pub_fw_loading_3,
            pub_fw_loading_4 = R.drawable.pub_fw_loading_4,
            pub_fw_loading_5 = R.drawable.pub_fw_loading_5,
            pub_fw_ptr_default_flip = R.drawable.pub_fw_ptr_default_flip,
            pub_fw_ptr_default_rotate = R.drawable.pub_fw_ptr_default_rotate,
            pub_fw_ptr_default_wihte_flip = R.drawable.pub_fw_ptr_default_wihte_flip,
            pub_fw_ptr_indicator_arrow = R.drawable.pub_fw_ptr_indicator_arrow,
            pub_fw_ptr_indicator_bg_bottom = R.drawable.pub_fw_ptr_indicator_bg_bottom,
            pub_fw_ptr_indicator_bg_top = R.drawable.pub_fw_ptr_indicator_bg_top,
            pub_fw_segmented_button_left = R.drawable.pub_fw_segmented_button_left,
            pub_fw_segmented_button_center = R.drawable.pub_fw_segmented_button_center,
            pub_fw_segmented_button_right = R.drawable.pub_fw_segmented_button_right,
            pub_fw_segmented_button_left_pressed = R.drawable.pub_fw_segmented_button_left_pressed,
            pub_fw_segmented_button_center_pressed = R.drawable.pub_fw_segmented_button_center_pressed,
            pub_fw_segmented_button_right_pressed = R.drawable.pub_fw_segmented_button_right_pressed,
            pub_fw_segmented_button_right_selector = R.drawable.pub_fw_segmented_button_right_selector,
            pub_fw_app_background_bitmap = R.drawable.pub_fw_app_background_bitmap,
            pub_fw_segmented_button_left_selector = R.drawable.pub_fw_segmented_button_left_selector,
            pub_fw_seg_left_normal = R.drawable.pub_fw_seg_left_normal,
            pub_fw_seg_left_selected = R.drawable.pub_fw_seg_left_selected,
            pub_fw_seg_left_selector = R.drawable.pub_fw_seg_left_selector,
            pub_fw_seg_right_normal = R.drawable.pub_fw_seg_right_normal,
            pub_fw_seg_right_selected = R.drawable.pub_fw_seg_right_selected,
            pub_fw_seg_right_selector = R.drawable.pub_fw_seg_right_selector,
            pub_fw_city_background = R.drawable.pub_fw_city_background,
            pub_fw_city_background_mask = R.drawable.pub_fw_city_background_mask,
            pub_fw_dialog_button_delete = R.drawable.pub_fw_dialog_button_delete,
            pub_fw_dialog_holo_blue = R.drawable.pub_fw_dialog_holo_blue,
            pub_fw_dialog_loading_bg = R.drawable.pub_fw_dialog_loading_bg,
            pub_fw_dialog_holo_button_selector = R.drawable.pub_fw_dialog_holo_button_selector,
            pub_fw_divider_horizontal_dark = R.drawable.pub_fw_divider_horizontal_dark,
            pub_fw_bg_qdialog = R.drawable.pub_fw_bg_qdialog,
            pub_fw_r_icon_home = R.drawable.pub_fw_r_icon_home,
            pub_fw_r_icon_order_detail = R.drawable.pub_fw_r_icon_order_detail,
            pub_fw_segmented_filter_button_center_selector = R.drawable.pub_fw_segmented_filter_button_center_selector,
            pub_fw_segmented_filter_button_center_normal = R.drawable.pub_fw_segmented_filter_button_center_normal,
            pub_fw_segmented_filter_button_center_pressed = R.drawable.pub_fw_segmented_filter_button_center_pressed,
            pub_fw_segmented_filter_button_left_selector = R.drawable.pub_fw_segmented_filter_button_left_selector,
            pub_fw_segmented_filter_button_left_normal = R.drawable.pub_fw_segmented_filter_button_left_normal,
            pub_fw_segmented_filter_button_left_pressed = R.drawable.pub_fw_segmented_filter_button_left_pressed,
            pub_fw_segmented_filter_button_right_selector = R.drawable.pub_fw_segmented_filter_button_right_selector,
            pub_fw_segmented_filter_button_right_normal = R.drawable.pub_fw_segmented_filter_button_right_normal,
            pub_fw_segmented_filter_button_right_pressed = R.drawable.pub_fw_segmented_filter_button_right_pressed,
            pub_fw_theme_btn_check_label_background = R.drawable.pub_fw_theme_btn_check_label_background,
            pub_fw_theme_button_white_bg_selector = R.drawable.pub_fw_theme_button_white_bg_selector,
            pub_fw_theme_checkbox_checked = R.drawable.pub_fw_theme_checkbox_checked,
            pub_fw_theme_checkbox_normal = R.drawable.pub_fw_theme_checkbox_normal,
            pub_fw_theme_checkbox_selector = R.drawable.pub_fw_theme_checkbox_selector,
            pub_fw_theme_editview_bg = R.drawable.pub_fw_theme_editview_bg,
            pub_fw_theme_list_item_bg = R.drawable.pub_fw_theme_list_item_bg,
            pub_fw_theme_round_blue_normal_shape = R.drawable.pub_fw_theme_round_blue_normal_shape,
            pub_fw_theme_round_write_normal_shape = R.drawable.pub_fw_theme_round_write_normal_shape,
            pub_fw_theme_round_write_disable_shape = R.drawable.pub_fw_theme_round_write_disable_shape;
}
