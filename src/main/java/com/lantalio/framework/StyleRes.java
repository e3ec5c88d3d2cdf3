/*
 * Copies style and theme resource ids from R.style into same-named fields, for use wherever
 * Android takes a style or theme id.
 */
package com.lantalio.framework;

/**
 * Resource.style
 */
public final class StyleRes {
    /**
     * A theme id goes to Context.setTheme or a Dialog constructor that takes a theme id; a theme
     * set with setTheme applies to views inflated after the call, not to those already built. Each
     * value equals its R.style field.
     */
    final public static int pub_fw_Theme_App = R.style.pub_fw_Theme_App,
            pub_fw_Theme_Float = R.style.pub_fw_Theme_Float,
            pub_fw_BlueNormalText = R.style.pub_fw_BlueNormalText,
            pub_fw_ButtonHolo = R.style.pub_fw_ButtonHolo,
            pub_fw_Theme_Dialog_Router = R.style.pub_fw_Theme_Dialog_Router,
            pub_fw_TextAppearanceDialogWindowTitle = R.style.pub_fw_TextAppearanceDialogWindowTitle,
            pub_fw_DialogWindowTitle = R.style.pub_fw_DialogWindowTitle,
            pub_fw_Theme_Dialog_Alert = R.style.pub_fw_Theme_Dialog_Alert,
            pub_fw_theme_ButtonWhite = R.style.pub_fw_theme_ButtonWhite,
            pub_fw_theme_StyleEditText = R.style.pub_fw_theme_StyleEditText,
            pub_fw_theme_StyleListView = R.style.pub_fw_theme_StyleListView,
            pub_fw_theme_StyleTextView = R.style.pub_fw_theme_StyleTextView,
            pub_fw_theme_StyleCheckBox = R.style.pub_fw_theme_StyleCheckBox;
}
