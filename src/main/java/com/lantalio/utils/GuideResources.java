/*
 * Static tables of four guide drawable ids and two swap colour ids. The arrays are public and can
 * be changed by any caller.
 */
package com.lantalio.utils;

import com.lantalio.qua.R;

public final class GuideResources extends EmptyHelper
{
    public static int[] guideImages = { R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03, R.drawable.guide_04 };
    public static int[] swapColors = { R.color.swap_holo_green_bright, R.color.swap_holo_bule_bright };
}
