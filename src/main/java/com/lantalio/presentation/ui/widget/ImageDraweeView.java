package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lantalio.tools.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 改造SimpleDraweeView,不破坏原API，加入从资源文件加载图片功能。
 */
public class ImageDraweeView extends SimpleDraweeView {


    public ImageDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public ImageDraweeView(Context context) {
        super(context);
    }

    public ImageDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readPlaceholderAttribute(attrs);
    }

    /** 缩放类型映射。 */
    private static final Map<ImageView.ScaleType, ScalingUtils.ScaleType> scaleTypeMappings = new HashMap<>();

    static{
        scaleTypeMappings.put(ImageView.ScaleType.CENTER, ScalingUtils.ScaleType.CENTER);
        scaleTypeMappings.put(ImageView.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP);
        scaleTypeMappings.put(ImageView.ScaleType.CENTER_INSIDE, ScalingUtils.ScaleType.CENTER_INSIDE);
        scaleTypeMappings.put(ImageView.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.FIT_CENTER);
        scaleTypeMappings.put(ImageView.ScaleType.FIT_END, ScalingUtils.ScaleType.FIT_END);
        scaleTypeMappings.put(ImageView.ScaleType.FIT_START, ScalingUtils.ScaleType.FIT_START);
        scaleTypeMappings.put(ImageView.ScaleType.FIT_XY, ScalingUtils.ScaleType.FIT_XY);
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        try {
            super.setScaleType(scaleType);
            // While the superclass is still constructing there is no holder yet and hasHierarchy
            // throws; the catch below then leaves only the ImageView scale type applied.
            if(hasHierarchy()){
                // For an unmapped type this null is handed to the hierarchy as is.
                ScalingUtils.ScaleType sType = scaleTypeMappings.get(scaleType);
                getHierarchy().setActualImageScaleType(sType);
            }
        }catch (Exception e) {
            Logger.e(e);
        }
    }

    public ImageDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readPlaceholderAttribute(attrs);
    }

    /**
     * 从Xml文件中取android:src属性，添加到DraweeHierarchy
     * @param attrs
     */
    private void readPlaceholderAttribute(AttributeSet attrs) {
        try{
            // The ImageView attribute array and the index of its src entry are read by reflection
            // from the platform's internal styleable class. If that lookup fails, the exception is
            // logged and no placeholder is set.
            Class bundleCls = Class.forName("com.android.internal.R$styleable");
            int[] styleId =  (int[])bundleCls.getField("ImageView").get(null);
            Integer srcId = (Integer)bundleCls.getField("ImageView_src").get(null);

            final TypedArray a =
                    getContext().obtainStyledAttributes(
                            attrs, styleId,0, 0);

            // A missing android:src returns null, and the hierarchy's placeholder is then left
            // unchanged.
            Drawable drawable = a.getDrawable(srcId);
            if(drawable != null) {
                getHierarchy().setPlaceholderImage(drawable);
            }

            a.recycle();
        }catch (Exception e) {
            Logger.e(e);
        }
    }


    /**
     * 加载Drawable资源文件。 <br>
     * eg: <b>res://drawable/资源ID</b>
     *
     * @param resourceId 资源ID
     */
    public void setLocalImageResource(int resourceId) {
        Uri uri = Uri.parse("res://drawable/"+resourceId);
        Logger.d(uri.toString());
        setImageURI(uri);
    }
}
