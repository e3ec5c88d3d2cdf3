/*
 * Supplies MaskedImageView with a mask that is an opaque rounded rectangle the size of the padded
 * content box, so the drawable shows with rounded corners. The corner radius comes from styleable
 * index 0 in pixels and defaults to 3 dp.
 */
package com.lantalio.patch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lantalio.framework.utils.DensityUtils;
import com.lantalio.patch.R;

public class RoundCornerImageView extends MaskedImageView {
    private int cornerRadius;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pub_pat_RoundCornerImageView);
        cornerRadius = typedArray.getDimensionPixelSize(0, DensityUtils.dpToPx(3f));
        typedArray.recycle();
    }
    /**
     * Does not rebuild an existing mask or invalidate; the new radius takes effect the next time
     * createMask runs, such as after the mask is recycled on detach.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }


    @Override
    public final Bitmap createMask() {
        // Same scroll-and-padding box that ImageView clips to; only its width and height are used,
        // because the rectangle is drawn at 0,0.
        final int left = getScrollX() + getPaddingLeft();
        final int top = getScrollY() + getPaddingTop();
        final int right = getScrollX() + getRight() - getLeft() - getPaddingRight();
        final int bottom = getScrollY() + getBottom() - getTop() - getPaddingBottom();
        final int width = right - left;
        final int height = bottom - top;
        // createBitmap throws for a zero or negative size, as before layout; MaskedImageView's
        // onDraw catches and logs that.
        final Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(mask);
        final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_IN uses only alpha: the opaque rectangle keeps the image, and the transparent
        // corners drop it.
        p.setColor(0xFF000000);


        final RectF rect = new RectF(0, 0, width, height);

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, p);

        return mask;
    }

}
