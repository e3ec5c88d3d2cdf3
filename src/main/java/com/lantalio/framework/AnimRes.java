/*
 * Copies animation resource ids from R.anim into fields of the same names; each int is an id to
 * load, for example with AnimationUtils.loadAnimation, not an Animation object.
 */
package com.lantalio.framework;

/**
 * Resource.anim
 */
public final class AnimRes {

    /**
     * Fade
     */
    public static final int pub_fw_fade_in = R.anim.pub_fw_fade_in;
    /**
     * Each value equals its R field; it is a compile-time constant, usable as a switch case label,
     * only if that R field is one.
     */
    public static final int pub_fw_fade_out = R.anim.pub_fw_fade_out;

    /**
     * Slide
     */
    public static final int pub_fw_slide_in_right = R.anim.pub_fw_slide_in_right;
    public static final int pub_fw_slide_out_right = R.anim.pub_fw_slide_out_right;

    public static final int pub_fw_ptr_slide_in_from_bottom = R.anim.pub_fw_ptr_slide_in_from_bottom;
    public static final int pub_fw_ptr_slide_in_from_top = R.anim.pub_fw_ptr_slide_in_from_top;
    public static final int pub_fw_ptr_slide_out_to_bottom = R.anim.pub_fw_ptr_slide_out_to_bottom;
    public static final int pub_fw_ptr_slide_out_to_top = R.anim.pub_fw_ptr_slide_out_to_top;


}
