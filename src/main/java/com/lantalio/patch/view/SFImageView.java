/*
 * ImageView that tints its drawable with one of three SRC_ATOP colour filters, chosen by enabled
 * and pressed state, and can add a radial gradient overlay while pressed. drawableStateChanged
 * records whether state_pressed is present and invalidates. onDraw then applies the disabled,
 * pressed or normal filter, in that order of priority, to the current drawable before ImageView
 * draws it. The XML constructor reads the radius and colours. When a drawable and a radius are
 * both set, it wraps the drawable in a StateListDrawable whose enabled-and-pressed entry adds the
 * gradient layer; onLayout sizes that gradient from the view's measured size.
 */
package com.lantalio.patch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lantalio.patch.R;
import com.lantalio.tools.log.AppLogger;

/**
 * 支持按下、禁用状态着色和渐变蒙层的ImageView
 *
 */
public class SFImageView extends ImageView {

    /**
     * 背景渐变蒙层控制，范围是0-1，表示当前View宽高最小值的百分比，-1表示不设置
     */
    private float radius = -1;

    /**
     * A filter stays null when its colour is not given; in the normal state a null filter clears
     * any tint.
     */
    private PorterDuffColorFilter normalColorFilter;
    private PorterDuffColorFilter pressedColorFilter;
    private PorterDuffColorFilter disabledColorFilter;
    private GradientDrawable gradientDrawable;

    /**
     * Whether state_pressed is in the current drawable state; drawableStateChanged updates it for
     * onDraw to use.
     */
    private boolean isPressed;

    public SFImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = null;
        try{

            // If the attributes cannot be read, the error is logged and the defaults stay in
            // place: radius -1 and no filters.
            ta = context.obtainStyledAttributes(attrs, R.styleable.pub_pat_SFImageView);
        } catch (Exception e) {
            AppLogger.logException(e);
        }

        if(ta != null) {

            radius = ta.getFloat(0, -1);

            // -1 marks a colour as unset; as an ARGB int it equals opaque white, so that colour is
            // also treated as unset.
            int normalColor = ta.getColor(1, -1);
            int pressedColor = ta.getColor(2, -1);
            int disabledColor = ta.getColor(3, -1);

            if (normalColor != -1) {
                this.normalColorFilter = new PorterDuffColorFilter(normalColor, PorterDuff.Mode.SRC_ATOP);
            }

            if (pressedColor != -1) {
                this.pressedColorFilter = new PorterDuffColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP);
            }

            if (disabledColor != -1) {
                this.disabledColorFilter = new PorterDuffColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
            }
        }

        // 如果radius不为-1，表示使用渐变蒙层，此时需要生成渐变蒙层对象
        if (getDrawable() != null && radius != -1) {
            // A radial gradient centred in its bounds; its radius is set later, in onLayout.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{0xCCFFFFFF, 0x66FFFFFF, 0xffffff});
            gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            gradientDrawable.setGradientCenter(0.5f, 0.5f);

            StateListDrawable drawable = new StateListDrawable();
            Drawable layers[] = new Drawable[2];
            // The same original drawable instance is the bottom layer and is also the image for
            // the other two states.
            layers[0] = getDrawable();
            layers[1] = gradientDrawable;
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            layerDrawable.setLayerInset(0,0,0,0,0);
            layerDrawable.setLayerInset(1,0,0,0,0);
            // Order matters, because StateListDrawable uses the first entry that matches:
            // enabled+pressed must come before enabled alone, and the empty set catches everything
            // else, such as disabled.
            drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},layerDrawable);
            drawable.addState(new int[]{android.R.attr.state_enabled},getDrawable());
            drawable.addState(new int[]{},getDrawable());
            setImageDrawable(drawable);
        }

        if(ta != null) {
            ta.recycle();
        }
    }

    /**
     * Null colours leave that filter unset; no gradient is built because radius stays -1.
     */
    public SFImageView(Context context, Integer normalColor, Integer pressedColor, Integer disabledColor) {
        super(context);
        if (normalColor != null) {
            this.normalColorFilter = new PorterDuffColorFilter(normalColor, PorterDuff.Mode.SRC_ATOP);
        }

        if (pressedColor != null) {
            this.pressedColorFilter = new PorterDuffColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP);
        }

        if (disabledColor != null) {
            this.disabledColorFilter = new PorterDuffColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        float width = getMeasuredWidth();
        float height = getMeasuredHeight();

        // A radius of 0.5 on a 200×100 view gives 100 and 50, so the gradient radius is 50 px;
        // with radius -1 the size is negative but goes unused, because no gradient exists.
        float itemWidth = width * radius;
        float itemHeight = height * radius;
        float size = itemWidth < itemHeight ? itemWidth : itemHeight;

        if(gradientDrawable != null) {
            gradientDrawable.setGradientRadius(size);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        final int[] states = this.getDrawableState();
        boolean flag = false;
        for (int state : states) {
            if (state == android.R.attr.state_pressed) {
                flag = true;
                break;
            }
        }

        this.isPressed = flag;
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable, nothing is drawn, because super.onDraw is skipped.
        if(this.getDrawable() != null) {

            // A disabled state takes priority over pressed, and pressed takes priority over
            // normal; the filter is set on the drawable object itself.
            if (!isEnabled() && disabledColorFilter != null) {
                this.getDrawable().setColorFilter(disabledColorFilter);
            } else if (isPressed && pressedColorFilter != null) {
                this.getDrawable().setColorFilter(pressedColorFilter);
            } else {
                this.getDrawable().setColorFilter(normalColorFilter);
            }
            super.onDraw(canvas);
        }
    }
}
