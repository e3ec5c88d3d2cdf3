/*
 * Shared color constants, each parsed once into an ARGB int when the class loads, so views reuse
 * them without parsing strings again.
 */
package qunar.sdk.pay.utils;

import android.graphics.Color;

public class ColorPalette {
    public static final int borderColor = Color.parseColor("#C7CED4");
    public static final int lightGrayColor = Color.parseColor("#EAEBEC");
    public static final int whiteColor = Color.parseColor("#FFFFFF");
    public static final int backgroundGray = Color.parseColor("#EFEFEF");
    public static final int mediumGray = Color.parseColor("#888888");
    public static final int grayColor = Color.parseColor("#808080");
    public static final int tealColor = Color.parseColor("#1BA9BA");
    public static final int darkTextColor = Color.parseColor("#333333");
    /**
     * Eight hex digits make Color.parseColor read the first pair as alpha, so this is the only
     * partly transparent color here.
     */
    public static final int overlayColor = Color.parseColor("#80000000");
}
