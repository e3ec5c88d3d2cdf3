/*
 * Named integer constants, grouped by the prefixes pub_fw_, atom_browser_ and pub_fresco_, and no
 * two of them share a value. Each is a compile-time constant, so javac copies its value into every
 * class that reads it, and a changed value takes effect there only after that class is recompiled.
 */
package com.lantalio.atom.browser;

public final class AttrResources {
    /**
     * This first pub_fw_ block is sorted by name, not by value (behindOffset 2130772410,
     * behindScrollScale 2130772412, behindWidth 2130772411), so a new value cannot be taken from
     * the line above it.
     */
    public static final int pub_fw_behindOffset = 2130772410;
    public static final int pub_fw_behindScrollScale = 2130772412;
    public static final int pub_fw_behindWidth = 2130772411;
    public static final int pub_fw_centerNormalBackground = 2130772435;
    public static final int pub_fw_centerSelectedBackground = 2130772432;
    public static final int pub_fw_fadeColor = 2130772423;
    public static final int pub_fw_fadeDegree = 2130772418;
    public static final int pub_fw_fadeEnabled = 2130772417;
    public static final int pub_fw_leftNormalBackground = 2130772434;
    public static final int pub_fw_leftSelectedBackground = 2130772431;
    public static final int pub_fw_mode = 2130772407;
    public static final int pub_fw_normalTextColor = 2130772430;
    public static final int pub_fw_ptrDrawable = 2130772392;
    public static final int pub_fw_ptrHeaderBackground = 2130772387;
    public static final int pub_fw_ptrHeaderSubTextColor = 2130772389;
    public static final int pub_fw_ptrHeaderTextColor = 2130772388;
    public static final int pub_fw_ptrMode = 2130772390;
    public static final int pub_fw_ptrRefreshableViewBackground = 2130772386;
    public static final int pub_fw_ptrShowIndicator = 2130772391;
    public static final int pub_fw_rightNormalBackground = 2130772436;
    public static final int pub_fw_rightSelectedBackground = 2130772433;
    public static final int pub_fw_segmentedNames = 2130772406;
    public static final int pub_fw_selectedTextColor = 2130772429;
    public static final int pub_fw_selectorDrawable = 2130772420;
    public static final int pub_fw_selectorEnabled = 2130772419;
    public static final int pub_fw_shadowDrawable = 2130772415;
    public static final int pub_fw_shadowWidth = 2130772416;
    public static final int pub_fw_touchModeAbove = 2130772413;
    public static final int pub_fw_touchModeBehind = 2130772414;
    public static final int pub_fw_viewAbove = 2130772408;
    public static final int pub_fw_viewBehind = 2130772409;

    /**
     * The eight atom_browser_ values here run from 2130772348 to 2130772355, but not in
     * declaration order: minTextSize has 2130772348 even though maxTextSize is declared first.
     */
    public static final int atom_browser_maxTextSize = 2130772349;
    public static final int atom_browser_minTextSize = 2130772348;
    public static final int atom_browser_haloRadius = 2130772350;
    public static final int atom_browser_normalColor = 2130772351;
    public static final int atom_browser_pressedColor = 2130772352;
    public static final int atom_browser_disabledColor = 2130772353;
    public static final int atom_browser_maxHeight = 2130772354;
    public static final int atom_browser_maxWidth = 2130772355;


    /**
     * The 24 pub_fresco_ values are consecutive, from 2130772362 to 2130772385, and follow
     * declaration order.
     */
    public static final int pub_fresco_fadeDuration = 2130772362;
    public static final int pub_fresco_viewAspectRatio = 2130772363;
    public static final int pub_fresco_placeholderImage = 2130772364;
    public static final int pub_fresco_placeholderImageScaleType = 2130772365;
    public static final int pub_fresco_retryImage = 2130772366;
    public static final int pub_fresco_retryImageScaleType = 2130772367;
    public static final int pub_fresco_failureImage = 2130772368;
    public static final int pub_fresco_failureImageScaleType = 2130772369;
    public static final int pub_fresco_progressBarImage = 2130772370;
    public static final int pub_fresco_progressBarImageScaleType = 2130772371;
    public static final int pub_fresco_progressBarAutoRotateInterval = 2130772372;
    public static final int pub_fresco_actualImageScaleType = 2130772373;
    public static final int pub_fresco_backgroundImage = 2130772374;
    public static final int pub_fresco_overlayImage = 2130772375;
    public static final int pub_fresco_pressedStateOverlayImage = 2130772376;
    public static final int pub_fresco_roundAsCircle = 2130772377;
    public static final int pub_fresco_roundedCornerRadius = 2130772378;
    public static final int pub_fresco_roundTopLeft = 2130772379;
    public static final int pub_fresco_roundTopRight = 2130772380;
    public static final int pub_fresco_roundBottomRight = 2130772381;
    public static final int pub_fresco_roundBottomLeft = 2130772382;
    public static final int pub_fresco_roundWithOverlayColor = 2130772383;
    public static final int pub_fresco_roundingBorderWidth = 2130772384;
    public static final int pub_fresco_roundingBorderColor = 2130772385;

    /**
     * These ten pub_fw_ values, 2130772393 to 2130772402, lie between the ptr values of the first
     * block (up to 2130772392) and pub_fw_segmentedNames (2130772406).
     */
    public static final int pub_fw_prtHeaderStyle = 2130772402; // com.lantalio.atom.browser:attr/pub_fw_prtHeaderStyle
    public static final int pub_fw_ptrAnimationStyle = 2130772398;
    public static final int pub_fw_ptrDrawableEnd = 2130772394;
    public static final int pub_fw_ptrDrawableStart = 2130772393;
    public static final int pub_fw_ptrHeaderTextAppearance = 2130772396;
    public static final int pub_fw_ptrListViewExtrasEnabled = 2130772400;
    public static final int pub_fw_ptrOverScroll = 2130772395;
    public static final int pub_fw_ptrRotateDrawableWhilePulling = 2130772401;
    public static final int pub_fw_ptrScrollingWhileRefreshingEnabled = 2130772399;
    public static final int pub_fw_ptrSubHeaderTextAppearance = 2130772397;

    /**
     * These seven pub_fw_ values lie between 2130772421 and 2130772428 and interleave with the
     * first block, because 2130772423 in that range belongs to pub_fw_fadeColor.
     */
    public static final int pub_fw_actionView = 2130772426;
    public static final int pub_fw_collapsedHeight = 2130772421;
    public static final int pub_fw_dragView = 2130772425;
    public static final int pub_fw_flingVelocity = 2130772424;
    public static final int pub_fw_majorWeight = 2130772427;
    public static final int pub_fw_minorWeight = 2130772428;
    public static final int pub_fw_shadowHeight = 2130772422;
    /**
     * At 2130771968, atom_browser_autoScaleTextViewStyle is far below every other value in this
     * class.
     */
    public static final int atom_browser_autoScaleTextViewStyle = 2130771968;
}
