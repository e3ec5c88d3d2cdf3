/*
 * Tints images with a SRC_ATOP PorterDuff color filter, which paints the color over the image's
 * opaque pixels and keeps its transparent areas.
 */
package com.lantalio.utils;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 给Image设置颜色过滤
 *
 */
public final class ColorFilterUtils {

    /**
     * 给ImageView设置颜色过滤
     *
     * @param view  View
     * @param color 颜色
     */
    public static void tintImageView(ImageView view, int color) {
        Drawable drawable = view.getDrawable();
        if (drawable != null) {
            // mutate gives this drawable its own state, so the filter does not carry over to other
            // drawables that share the same constant state, such as other views showing the same
            // resource.
            drawable = drawable.mutate();
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            // Redraws the view so the new filter shows at once.
            view.invalidate();
        }
    }

    /**
     * 给Drawable设置颜色过滤
     *
     * @param drawable Drawable
     * @param color    颜色
     */
    public static void tintDrawable(Drawable drawable, int color) {
        if (drawable != null) {
            // A null drawable is ignored. The filter is set on the drawable exactly as it was
            // passed in.
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
    }
}
