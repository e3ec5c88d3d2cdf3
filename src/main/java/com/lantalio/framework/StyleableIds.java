/*
 * Holds each custom view's XML attribute resource IDs and each attribute's position in those
 * arrays, in the layout of a generated R.styleable class. Each int[] lists the attribute IDs for
 * one view. Each int constant named <array>_<attribute> is that attribute's index in its array, so
 * a view can pass the array to obtainStyledAttributes and read values from the returned TypedArray
 * by these indices. The constants are sorted by name, not by index.
 */
package com.lantalio.framework;

/**
 * Only compile-time constants; every index must stay in step with the position of its attribute in
 * the array of the same prefix, so inserting an ID shifts every index after it.
 */
public final class StyleableIds {
    /**
     * These 24 constants use each index from 0 through 23 exactly once, one per entry of
     * pub_fresco_GenericDraweeView; for example, actualImageScaleType = 11 selects the twelfth
     * entry, 2130772373.
     */
    public static final int pub_fresco_GenericDraweeView_pub_fresco_actualImageScaleType = 11;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_backgroundImage = 12;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_fadeDuration = 0;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_failureImage = 6;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_failureImageScaleType = 7;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_overlayImage = 13;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_placeholderImage = 2;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_placeholderImageScaleType = 3;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_pressedStateOverlayImage = 14;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_progressBarAutoRotateInterval = 10;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_progressBarImage = 8;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_progressBarImageScaleType = 9;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_retryImage = 4;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_retryImageScaleType = 5;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundAsCircle = 15;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundBottomLeft = 20;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundBottomRight = 19;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundTopLeft = 17;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundTopRight = 18;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundWithOverlayColor = 21;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundedCornerRadius = 16;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundingBorderColor = 23;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_roundingBorderWidth = 22;
    public static final int pub_fresco_GenericDraweeView_pub_fresco_viewAspectRatio = 1;
    /**
     * The 17 PullToRefresh indices cover 0 through 16 with no gaps: ptrRefreshableViewBackground =
     * 0 selects 2130772386 and prtHeaderStyle = 16 selects 2130772402.
     */
    public static final int pub_fw_PullToRefresh_pub_fw_prtHeaderStyle = 16;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrAnimationStyle = 12;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrDrawable = 6;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrDrawableEnd = 8;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrDrawableStart = 7;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrHeaderBackground = 1;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrHeaderSubTextColor = 3;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrHeaderTextAppearance = 10;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrHeaderTextColor = 2;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrListViewExtrasEnabled = 14;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrMode = 4;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrOverScroll = 9;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrRefreshableViewBackground = 0;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrRotateDrawableWhilePulling = 15;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrShowIndicator = 5;
    public static final int pub_fw_PullToRefresh_pub_fw_ptrSubHeaderTextAppearance = 11;
    /**
     * The three ScrollHelper slots are the top view at 0, the bottom view at 1 and Ptrlv at 2.
     */
    public static final int pub_fw_ScrollHelper_pub_fw_ScrollHelperBottomView = 1;
    public static final int pub_fw_ScrollHelper_pub_fw_ScrollHelperPtrlv = 2;
    public static final int pub_fw_ScrollHelper_pub_fw_ScrollHelperTopView = 0;
    public static final int pub_fw_SegmentedControl_pub_fw_segmentedNames = 0;
    /**
     * The SlidingMenu indices run 0 through 13; behindOffset = 3 selects 2130772407 + 3 =
     * 2130772410.
     */
    public static final int pub_fw_SlidingMenu_pub_fw_behindOffset = 3;
    public static final int pub_fw_SlidingMenu_pub_fw_behindScrollScale = 5;
    public static final int pub_fw_SlidingMenu_pub_fw_behindWidth = 4;
    public static final int pub_fw_SlidingMenu_pub_fw_fadeDegree = 11;
    public static final int pub_fw_SlidingMenu_pub_fw_fadeEnabled = 10;
    public static final int pub_fw_SlidingMenu_pub_fw_mode = 0;
    public static final int pub_fw_SlidingMenu_pub_fw_selectorDrawable = 13;
    public static final int pub_fw_SlidingMenu_pub_fw_selectorEnabled = 12;
    public static final int pub_fw_SlidingMenu_pub_fw_shadowDrawable = 8;
    public static final int pub_fw_SlidingMenu_pub_fw_shadowWidth = 9;
    public static final int pub_fw_SlidingMenu_pub_fw_touchModeAbove = 6;
    public static final int pub_fw_SlidingMenu_pub_fw_touchModeBehind = 7;
    public static final int pub_fw_SlidingMenu_pub_fw_viewAbove = 1;
    public static final int pub_fw_SlidingMenu_pub_fw_viewBehind = 2;
    /**
     * Six indices, 0 through 5, one per entry of pub_fw_SlidingUpPanelLayout; collapsedHeight = 0
     * selects 2130772421.
     */
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_actionView = 5;
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_collapsedHeight = 0;
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_dragView = 4;
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_fadeColor = 2;
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_flingVelocity = 3;
    public static final int pub_fw_SlidingUpPanelLayout_pub_fw_shadowHeight = 1;
    public static final int pub_fw_WeightedLinearLayout_pub_fw_majorWeight = 0;
    public static final int pub_fw_WeightedLinearLayout_pub_fw_minorWeight = 1;
    /**
     * Index 0 of pub_fw_tabCornerHost is the one ID here outside the consecutive custom range, so
     * the custom tab attributes start at 1; selectedTextColor = 1 selects 2130772429.
     */
    public static final int pub_fw_tabCornerHost_android_textSize = 0;
    public static final int pub_fw_tabCornerHost_pub_fw_centerNormalBackground = 7;
    public static final int pub_fw_tabCornerHost_pub_fw_centerSelectedBackground = 4;
    public static final int pub_fw_tabCornerHost_pub_fw_leftNormalBackground = 6;
    public static final int pub_fw_tabCornerHost_pub_fw_leftSelectedBackground = 3;
    public static final int pub_fw_tabCornerHost_pub_fw_normalTextColor = 2;
    public static final int pub_fw_tabCornerHost_pub_fw_rightNormalBackground = 8;
    public static final int pub_fw_tabCornerHost_pub_fw_rightSelectedBackground = 5;
    public static final int pub_fw_tabCornerHost_pub_fw_selectedTextColor = 1;
    /**
     * Each array is in ascending numeric order, as obtainStyledAttributes expects. The custom IDs
     * run consecutively from one array into the next; this one holds 2130772362 through
     * 2130772385.
     */
    public static final int[] pub_fresco_GenericDraweeView = {2130772362, 2130772363, 2130772364, 2130772365,
            2130772366, 2130772367, 2130772368, 2130772369, 2130772370, 2130772371, 2130772372, 2130772373, 2130772374,
            2130772375, 2130772376, 2130772377, 2130772378, 2130772379, 2130772380, 2130772381, 2130772382, 2130772383,
            2130772384, 2130772385};
    /**
     * 17 IDs continuing directly after the GenericDraweeView block.
     */
    public static final int[] pub_fw_PullToRefresh = {2130772386, 2130772387, 2130772388, 2130772389, 2130772390,
            2130772391, 2130772392, 2130772393, 2130772394, 2130772395, 2130772396, 2130772397, 2130772398, 2130772399,
            2130772400, 2130772401, 2130772402};
    public static final int[] pub_fw_ScrollHelper = {2130772403, 2130772404, 2130772405};
    /**
     * Single entry, read only through segmentedNames = 0.
     */
    public static final int[] pub_fw_SegmentedControl = {2130772406};
    /**
     * 14 consecutive IDs for the SlidingMenu indices 0 to 13.
     */
    public static final int[] pub_fw_SlidingMenu = {2130772407, 2130772408, 2130772409, 2130772410, 2130772411,
            2130772412, 2130772413, 2130772414, 2130772415, 2130772416, 2130772417, 2130772418, 2130772419, 2130772420};
    public static final int[] pub_fw_SlidingUpPanelLayout = {2130772421, 2130772422, 2130772423, 2130772424, 2130772425,
            2130772426};
    /**
     * majorWeight reads index 0, minorWeight index 1.
     */
    public static final int[] pub_fw_WeightedLinearLayout = {2130772427, 2130772428};
    /**
     * The first entry sorts lowest, which keeps the array ascending ahead of the eight custom IDs.
     */
    public static final int[] pub_fw_tabCornerHost = {16842901, 2130772429, 2130772430, 2130772431, 2130772432,
            2130772433, 2130772434, 2130772435, 2130772436};
}
