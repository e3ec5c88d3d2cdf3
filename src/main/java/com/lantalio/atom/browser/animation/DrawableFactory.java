/*
 * Builds drawables and color lists for selectable views: plain, fully rounded, left-rounded and
 * right-rounded filled rectangles, plus checked/unchecked selectors. Each call returns a new
 * object, so callers never share mutable drawable state. The rounded variants differ only in which
 * corner pairs of the radii array get the radius.
 */
package com.lantalio.atom.browser.animation;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Drawable资源工厂类
 */
public final class DrawableFactory {

    /**
     * StateListDrawable uses the first entry that matches, so the empty state set, which matches
     * everything, must be added last or the checked drawable would never show.
     */
    public static StateListDrawable stateSelector(Drawable selected, Drawable normal) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selected);
        stateListDrawable.addState(new int[]{}, normal);
        return stateListDrawable;
    }

    public static GradientDrawable roundedRect(int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static GradientDrawable leftRoundedRect(int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The radii come in x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
        // so only the two left corners are rounded here.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static GradientDrawable rectangle(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 0, 0, 0, 0});
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static GradientDrawable rightRoundedRect(int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Only the top-right and bottom-right pairs get the radius, which mirrors leftRoundedRect.
        gradientDrawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static ColorStateList colorStateList(int selectedColor, int unselectedColor) {
        int[] colors = new int[]{selectedColor, unselectedColor};
        // States line up with colors by index, and the empty state comes last as a fallback, as in
        // stateSelector.
        int[][] states = new int[][]{{android.R.attr.state_checked}, {}};
        return new ColorStateList(states, colors);
    }
}
