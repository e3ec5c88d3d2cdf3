/*
 * Integer animation IDs; HyViewStack passes atom_browser_slide_out_right to
 * AnimationUtils.loadAnimation for its slide-out.
 */
package com.lantalio.atom.browser;

public final class AnimResources {
    public static final int atom_browser_slide_in_right;
    public static final int atom_browser_slide_out_right;
    public static final int atom_browser_stay;
    public static final int pub_fw_ptr_slide_in_from_bottom;
    public static final int pub_fw_ptr_slide_in_from_top;
    public static final int pub_fw_ptr_slide_out_to_bottom;
    public static final int pub_fw_ptr_slide_out_to_top;

    static {
        // The values are set in a static initializer rather than at declaration, so they are not
        // compile-time constants and callers read them at run time instead of inlining them.
        atom_browser_slide_in_right = 2131034122;
        atom_browser_slide_out_right = 2131034123;
        atom_browser_stay = 2131034124;
        pub_fw_ptr_slide_in_from_bottom = 2131034132;
        pub_fw_ptr_slide_in_from_top = 2131034133;
        pub_fw_ptr_slide_out_to_bottom = 2131034134;
        pub_fw_ptr_slide_out_to_top = 2131034135;
    }
}
