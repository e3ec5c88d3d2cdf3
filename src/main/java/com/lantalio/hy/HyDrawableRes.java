/*
 * Holds only public static final int constants, grouped under one final class with no behaviour.
 */
package com.lantalio.hy;

public final class HyDrawableRes {
    /**
     * Compile-time constants are inlined into the classes that use them, so an edited value
     * reaches those classes only after they are rebuilt; the constants can also serve as switch
     * case labels.
     */
    public static final int pub_fw_app_background = 2130837730;
    public static final int pub_fw_app_background_bitmap = 2130837731;
    public static final int pub_fw_city_background = 2130837735;
    public static final int pub_fw_city_background_mask = 2130837736;
    public static final int pub_fw_ptr_default_flip = 2130837750;
    public static final int pub_fw_ptr_default_rotate = 2130837751;
    public static final int pub_fw_ptr_indicator_arrow = 2130837753;
    public static final int pub_fw_ptr_indicator_bg_bottom = 2130837754;
    public static final int pub_fw_ptr_indicator_bg_top = 2130837755;
    /**
     * The run 2130837744 to 2130837751 is split up: 2130837744 is declared last among these while
     * 2130837750 and 2130837751 appear earlier, so declaration order does not follow value order.
     */
    public static final int pub_fw_loading_1 = 2130837745;
    public static final int pub_fw_loading_2 = 2130837746;
    public static final int pub_fw_loading_3 = 2130837747;
    public static final int pub_fw_loading_4 = 2130837748;
    public static final int pub_fw_loading_5 = 2130837749;
    public static final int pub_fw_loading = 2130837744;
    /**
     * The last eleven constants cover 2130837792 to 2130837802 with no gap, though 2130837802 is
     * declared before 2130837799.
     */
    public static final int pub_hy_back_selector = 2130837792;
    public static final int pub_hy_bg_navigation_title_bt_left_green = 2130837793;
    public static final int pub_hy_bg_navigation_title_bt_left_white = 2130837794;
    public static final int pub_hy_bg_navigation_title_bt_right_green = 2130837795;
    public static final int pub_hy_bg_navigation_title_bt_right_white = 2130837796;
    public static final int pub_hy_bg_navigation_title_linear_shape = 2130837797;
    public static final int pub_hy_button_white_bg_selector = 2130837798;
    public static final int pub_hy_text_select_handle_middle = 2130837802;
    public static final int pub_hy_round_blue_normal_shape = 2130837799;
    public static final int pub_hy_round_write_disable_shape = 2130837800;
    public static final int pub_hy_round_write_normal_shape = 2130837801;
}
