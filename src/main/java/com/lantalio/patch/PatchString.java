/*
 * Exposes two string resource ids from R as constants of this class.
 */
package com.lantalio.patch;

/**
 * Resource.string
 */
public final class PatchString {
    public static final int pub_pat_map = R.string.pub_pat_map;
    public static final int pub_pat_list = R.string.pub_pat_list;
}
