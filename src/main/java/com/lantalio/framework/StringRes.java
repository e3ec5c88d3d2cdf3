/*
 * Copies string resource ids from R.string into same-named fields; each int is an id, not the text
 * itself.
 */
package com.lantalio.framework;

/**
 * Resource.string
 */
public final class StringRes {
    /**
     * Context.getString or TextView.setText(int) looks up the text for the current locale
     * configuration, so the same id can yield different words on different devices. Passing one of
     * these ints to a method expecting a CharSequence is not possible, since an int is not a
     * CharSequence.
     */
    final public static int pub_fw_cancel = R.string.pub_fw_cancel,
            pub_fw_look_more = R.string.pub_fw_look_more,
            pub_fw_pull_to_refresh_from_bottom_pull_label = R.string.pub_fw_pull_to_refresh_from_bottom_pull_label,
            pub_fw_pull_to_refresh_from_bottom_refreshing_label = R.string.pub_fw_pull_to_refresh_from_bottom_refreshing_label,
            pub_fw_pull_to_refresh_from_bottom_release_label = R.string.pub_fw_pull_to_refresh_from_bottom_release_label,
            pub_fw_pull_to_refresh_pull_label = R.string.pub_fw_pull_to_refresh_pull_label,
            pub_fw_pull_to_refresh_refreshing_label = R.string.pub_fw_pull_to_refresh_refreshing_label,
            pub_fw_pull_to_refresh_release_label = R.string.pub_fw_pull_to_refresh_release_label,
            pub_fw_state_failed = R.string.pub_fw_state_failed,
            pub_fw_state_loading = R.string.pub_fw_state_loading,
            pub_fw_sure = R.string.pub_fw_sure;
}
