/*
 * Copies color resource ids from R.color into fields of the same names, all declared in one
 * statement that shares public static final int.
 */
package com.lantalio.framework;

/**
 * Resource.color
 */
public final class ColorRes {
    /**
     * Each int is a resource id, not an ARGB value, so passing it where a color is expected paints
     * a wrong color; resolve it through Resources or a Context first.
     */
    final public static int pub_fw_common_blue = R.color.pub_fw_common_blue,
            pub_fw_common_white = R.color.pub_fw_common_white,
            pub_fw_common_gray = R.color.pub_fw_common_gray,
            pub_fw_des_text_bg_color = R.color.pub_fw_des_text_bg_color,
            pub_fw_theme_bg_color = R.color.pub_fw_theme_bg_color,
            pub_fw_theme_txt_color = R.color.pub_fw_theme_txt_color,
            pub_fw_dialog_holo_text_selector = R.color.pub_fw_dialog_holo_text_selector,
            pub_fw_rb_city_txcolor_selector = R.color.pub_fw_rb_city_txcolor_selector,
            pub_fw_theme_button_white_txcolor_selector = R.color.pub_fw_theme_button_white_txcolor_selector,
            pub_fw_theme_common_click_color_selector = R.color.pub_fw_theme_common_click_color_selector,
            pub_fw_theme_hint_color_selector = R.color.pub_fw_theme_hint_color_selector;

}
