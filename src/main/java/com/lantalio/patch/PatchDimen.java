/*
 * Exposes two dimension resource ids from R as constants of this class.
 */
package com.lantalio.patch;

/**
 * Resource.dimen
 */
public final class PatchDimen {
    public static final int pub_pat_shadow_width = R.dimen.pub_pat_shadow_width;
    public static final int pub_pat_slidingmenu_offset = R.dimen.pub_pat_slidingmenu_offset;
}
