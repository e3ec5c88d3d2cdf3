/*
 * SimpleDraweeView that also honours standard ImageView settings: a static map turns ImageView
 * scale types into drawee scale types in setScaleType, and the XML constructors read android:src
 * through the platform's internal styleable by reflection and use that drawable as the
 * placeholder. setLocalImageResource loads a drawable resource through a res URI. Exceptions in
 * scale type and placeholder setup are logged, not thrown.
 */
package com.lantalio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantalio.tools.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class ImageDraweeView extends SimpleDraweeView {

    /**
     * Holds no entry for MATRIX, so get returns null for it.
     */
    private static final Map<ImageView.ScaleType, ScalingUtils.ScaleType> scaleTypeMappings = new HashMap<ImageView.ScaleType, ScalingUtils.ScaleType>();

    static {
        scaleTypeMappings.put(ImageView.ScaleType.CENTER, ScalingUtils.ScaleType.CENTER);
        scaleTypeMappings.put(ImageView.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP);
        scaleTypeMappings.put(ImageView.ScaleType.CENTER_INSIDE, ScalingUtils.ScaleType.CENTER_INSIDE);
        scaleTypeMappings.put(ImageView.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.FIT_CENTER);
        scaleTypeMappings.put(ImageView.ScaleType.FIT_END, ScalingUtils.ScaleType.FIT_END);
        scaleTypeMappings.put(ImageView.ScaleType.FIT_START, ScalingUtils.ScaleType.FIT_START);
        scaleTypeMappings.put(ImageView.ScaleType.FIT_XY, ScalingUtils.ScaleType.FIT_XY);
    }

    public ImageDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public ImageDraweeView(Context context) {
        super(context);
    }

    public ImageDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlaceholder(attrs);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        try {
            super.setScaleType(scaleType);
            // Skips the hierarchy update while mDraweeHolder is null; the ImageView-level scale
            // type is still set by super.
            if (mDraweeHolder != null) {
                ScalingUtils.ScaleType dt = scaleTypeMappings.get(scaleType);
                GenericDraweeHierarchy hierarchy = getHierarchy();
                hierarchy.setActualImageScaleType(dt);
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    public ImageDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPlaceholder(attrs);
    }

    private void initPlaceholder(AttributeSet attrs) {
        try {
            // If the internal class or its fields cannot be found, the exception is logged and no
            // placeholder is set.
            Class<?> cls = Class.forName("com.android.internal.R$styleable");
            int[] styleable = (int[]) cls.getField("ImageView").get(null);
            Integer srcIndex = (Integer) cls.getField("ImageView_src").get(null);
            TypedArray a = getContext().obtainStyledAttributes(attrs, styleable, 0, 0);
            Drawable block = a.getDrawable(srcIndex);
            // Without android:src the hierarchy's existing placeholder stays.
            if (block != null) {
                GenericDraweeHierarchy hierarchy = getHierarchy();
                hierarchy.setPlaceholderImage(block);
            }
            a.recycle();
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    public void setLocalImageResource(int resId) {
        Uri uri = Uri.parse("res://drawable/" + resId);
        AppLogger.log(uri.toString());
        setImageURI(uri);
    }

}
