/*
 * Holds public static final int constants under one final class with no behaviour; callers use
 * each value by its field name.
 */
package com.lantalio.hy;

public final class HyColorRes {
    /**
     * These are compile-time constants, so Java copies each value into every class that uses it; a
     * changed number reaches those classes only after they are recompiled.
     */
    public static final int pub_fw_common_blue = 2131492987;
    public static final int pub_fw_common_gray = 2131492988;
    public static final int pub_fw_common_white = 2131492989;
    public static final int pub_fw_des_text_bg_color = 2131492990;
    public static final int pub_fw_theme_bg_color = 2131492991;
    public static final int pub_fw_theme_txt_color = 2131492992;
    public static final int pub_hy_blue = 2131492993;
    public static final int pub_hy_btn_unable = 2131492994;
    /**
     * Values do not follow declaration order: 2131493065 sits between 2131492994 and 2131492995,
     * so nothing can rely on list position matching numeric order.
     */
    public static final int pub_hy_function_txcolor_selector = 2131493065;
    public static final int pub_hy_green = 2131492995;
    public static final int pub_hy_loading_color = 2131492996;
    public static final int pub_hy_main_green = 2131492997;
    public static final int pub_hy_purple = 2131492998;
    public static final int pub_hy_red = 2131492999;
    public static final int pub_hy_tool_green = 2131493000;
    public static final int pub_hy_white = 2131493001;
    public static final int pub_hy_yellow = 2131493002;
    /**
     * The sixteen values above, from 2131492987 to 2131493002, form a gap-free run; these last two
     * fall well below it.
     */
    public static final int atom_hy_text_color = 2131492896;
    public static final int atom_hy_titlebar_background_color = 2131492897;
}
