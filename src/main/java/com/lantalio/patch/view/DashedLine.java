/*
 * Draws a single dashed stroke along the top edge or the left edge of the view. The constructor
 * reads the orientation and color from styled attributes and builds the paint, path and dash
 * effect once. onDraw then adds a segment from the origin to the measured width or height and
 * strokes it. setColor changes the paint color and redraws.
 */
package com.lantalio.patch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.lantalio.framework.utils.DensityUtils;
import com.lantalio.patch.R;

public class DashedLine extends View {
    Paint paint = null;
    Path path = null;
    PathEffect pathEffect = null;

    /**
     * Only a value of 0 draws horizontally; the field starts at 0, so horizontal is used when no
     * attribute is given.
     */
    private int orientation;//方向：0横向、其他纵向，默认横向

    public DashedLine(Context context) {
        this(context,null);
    }


    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor none of the paint, path or effect objects are created.
        if (!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pub_pat_DashedLine, 0, 0);
            // The default of -1 marks the attribute as absent, and the check below then leaves
            // orientation at 0.
            int tempOrientation = a.getInt(0, -1);
            if (tempOrientation >= 0) orientation = tempOrientation;
            int lineColor = a.getColor(1,
                    Color.parseColor("#77ffff"));
            paint = new Paint();
            // 创建路径
            path = new Path();
            // 设置画笔
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(lineColor);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(DensityUtils.dpToPx(2));
            // float[] params,float phase
            // firstLineWidth,firstGapWith,secondLineWidth,secondGapWith, first/second
            pathEffect = new DashPathEffect(new float[]{
                    DensityUtils.dpToPx(2),
                    DensityUtils.dpToPx(2),
                    DensityUtils.dpToPx(2),
                    DensityUtils.dpToPx(2)
            }, DensityUtils.dpToPx(1));

            a.recycle();
        }
    }

    /**
     * invalidate() is needed because the paint is only read again inside onDraw.
     */
    public void setColor(int color){
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.moveTo(0,0);//起始点
        if(orientation == 0) {
            path.lineTo(getMeasuredWidth(), 0);
        } else {
            path.lineTo(0, getMeasuredHeight());
        }
        paint.setPathEffect(pathEffect);
        // 绘制path
        canvas.drawPath(path, paint);
    }
}
