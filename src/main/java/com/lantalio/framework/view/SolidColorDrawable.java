/*
 * Turns a ColorDrawable into a single ARGB value and fills its bounds with that color. It gets the
 * value by drawing the ColorDrawable into a 1x1 bitmap and reading the pixel. setAlpha rewrites
 * the top byte of the stored color, and draw and getOpacity both read that byte.
 */
package com.lantalio.framework.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public final class SolidColorDrawable extends Drawable {
    
    protected final Paint paint = new Paint();
    
    protected int color;
    
    public SolidColorDrawable(ColorDrawable drawable) {
        // A new bitmap starts fully transparent. If the ColorDrawable paints nothing at (0,0), for
        // example because its bounds are empty, the stored color is 0 and draw skips every call.
        Bitmap tmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tmp);
        drawable.draw(canvas);
        color = tmp.getPixel(0, 0);
        tmp.recycle();
    }

    @Override
    public final void draw(Canvas canvas) {
        // An alpha byte of 0 means nothing visible would be drawn, so the rect is skipped.
        if (color >>> 24 == 0) {
            return;
        }
        paint.setColor(color);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        if (alpha != color >>> 24) {
            // Keeps the RGB bits and replaces the alpha byte. For example, 0xFF336699 with alpha
            // 0x80 becomes 0x80336699. Alpha is expected in the range 0 to 255.
            color = color & 0xffffff | alpha << 24;
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
    }

    @Override
    public final int getOpacity() {
        // Maps the alpha byte, 0 to 255, to a PixelFormat opacity value.
        int alpha = color >>> 24;
        return alpha == 255 ? PixelFormat.OPAQUE : alpha == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
    }

}
