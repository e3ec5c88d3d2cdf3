/*
 * Exposes one drawable resource id from R as a constant here.
 */
package com.lantalio.patch;

/**
 * Resource.drawable
 */
public final class PatchDrawable {
    public static final int pub_pat_shadow = R.drawable.pub_pat_shadow;
}
