/*
 * Exposes one animation resource id from R as a constant here.
 */
package com.lantalio.patch;

/**
 * Resource.anim
 */
public final class PatchAnim {
    public static final int pub_fw_slide_out_right = R.anim.pub_fw_slide_out_right;
}
