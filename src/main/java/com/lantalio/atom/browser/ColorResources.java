/*
 * Named integer constants in an atom_ group and a pub_ group, and no two of them share a value.
 * Each is a compile-time constant that javac inlines into every class that reads it, so a changed
 * value reaches those classes only after they are recompiled.
 */
package com.lantalio.atom.browser;

public final class ColorResources {
    /**
     * Most atom_ values run from 2131492870 to 2131492897 in declaration order. The two _selector
     * entries and atom_browser_tab_text_color break that run with the higher values 2131493057 to
     * 2131493059.
     */
    public static final int atom_browser_background_color_blue = 2131492870;
    public static final int atom_browser_background_color_transparent = 2131492871;
    public static final int atom_browser_button_black_normal = 2131492872;
    public static final int atom_browser_button_black_press = 2131492873;
    public static final int atom_browser_button_blue_disable = 2131492874;
    public static final int atom_browser_button_blue_normal = 2131492875;
    public static final int atom_browser_button_blue_press = 2131492876;
    public static final int atom_browser_button_orange_txcolor_selector = 2131493057;
    public static final int atom_browser_button_red_disable = 2131492877;
    public static final int atom_browser_button_red_normal = 2131492878;
    public static final int atom_browser_button_red_press = 2131492879;
    public static final int atom_browser_common_color_black = 2131492880;
    public static final int atom_browser_common_color_blue = 2131492881;
    public static final int atom_browser_common_color_deep_orange = 2131492882;
    public static final int atom_browser_common_color_gray = 2131492883;
    public static final int atom_browser_common_color_green = 2131492884;
    public static final int atom_browser_common_color_light_orange = 2131492885;
    public static final int atom_browser_common_color_not_enable = 2131492886;
    public static final int atom_browser_common_color_orange = 2131492887;
    public static final int atom_browser_common_color_red = 2131492888;
    public static final int atom_browser_common_color_white = 2131492889;
    public static final int atom_browser_common_color_yellow = 2131492890;
    public static final int atom_browser_hint_color_selector = 2131493058;
    public static final int atom_browser_ios7_gray_line_color = 2131492891;
    public static final int atom_browser_tab_text_color = 2131493059;
    public static final int atom_browser_text_color = 2131492892;
    public static final int atom_browser_titlebar_background_color = 2131492893;
    public static final int atom_browser_titlebar_title_color = 2131492894;
    public static final int atom_browser_titlebar_title_pressed_color = 2131492895;
    public static final int atom_hy_text_color = 2131492896;
    public static final int atom_hy_titlebar_background_color = 2131492897;

    /**
     * The sixteen pub_ values from 2131492987 to 2131493002 are declared out of numeric order, so
     * neighbouring lines do not hold neighbouring values. pub_hy_function_txcolor_selector
     * (2131493065) stands apart from them.
     */
    public static final  int pub_hy_main_green = 2131492997;
    public static final int pub_hy_btn_unable = 2131492994;
    public static final int pub_fw_common_white = 2131492989;


    public static final int pub_fw_common_blue = 2131492987;
    public static final int pub_fw_des_text_bg_color = 2131492990;
    public static final int pub_fw_common_gray = 2131492988;
    public static final int pub_fw_theme_bg_color = 2131492991;
    public static final int pub_fw_theme_txt_color = 2131492992;
    public static final int pub_hy_blue = 2131492993;
    public static final int pub_hy_green = 2131492995;
    public static final int pub_hy_loading_color = 2131492996;
    public static final int pub_hy_purple = 2131492998;
    public static final int pub_hy_red = 2131492999;
    public static final int pub_hy_tool_green = 2131493000;
    public static final int pub_hy_white = 2131493001;
    public static final int pub_hy_yellow = 2131493002;
    public static final int pub_hy_function_txcolor_selector = 2131493065;
}
