/*
 * Holds a styleable attribute id array for a generic drawee view together with index constants
 * that address each of its slots.
 */
package com.lantalio.image;

public final class FrescoAttrs {
    
    /**
     * The 24 entries line up with the index constants 0 through 23 below; reading attributes with
     * this array yields a TypedArray in the same order, so inserting or reordering an entry shifts
     * the meaning of every later index.
     */
    public static final int[] pub_fresco_GenericDraweeView = {
        2130772362, 2130772363, 2130772364, 2130772365,
        2130772366, 2130772367, 2130772368, 2130772369,
        2130772370, 2130772371, 2130772372, 2130772373,
        2130772374, 2130772375, 2130772376, 2130772377,
        2130772378, 2130772379, 2130772380, 2130772381,
        2130772382, 2130772383, 2130772384, 2130772385
    };
    /**
     * Each index is a position in the array above, used to read the matching value from the
     * TypedArray; here the fade duration is read at index 0.
     */
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_fadeDuration = 0;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_viewAspectRatio = 1;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_placeholderImage = 2;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_placeholderImageScaleType = 3;
    /**
     * Image attributes and their scale types sit in adjacent pairs, e.g. retry image at 4 and its
     * scale type at 5, so both must move together if entries change.
     */
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_retryImage = 4;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_retryImageScaleType = 5;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_failureImage = 6;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_failureImageScaleType = 7;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_progressBarImage = 8;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_progressBarImageScaleType = 9;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_progressBarAutoRotateInterval = 10;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_actualImageScaleType = 11;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_backgroundImage = 12;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_overlayImage = 13;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_pressedStateOverlayImage = 14;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_roundAsCircle = 15;
    /**
     * Corner radius at 16 is followed by four per-corner flags at 17 to 20, in order top left, top
     * right, bottom right, bottom left.
     */
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_roundedCornerRadius = 16;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_roundTopLeft = 17;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_roundTopRight = 18;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_roundBottomRight = 19;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_roundBottomLeft = 20;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_roundWithOverlayColor = 21;
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_roundingBorderWidth = 22;
    /**
     * 23 is the last valid index, matching the array's 24 entries; any new attribute needs both an
     * array entry and index 24.
     */
    public static final int
        pub_fresco_GenericDraweeView_pub_fresco_roundingBorderColor = 23;
}
