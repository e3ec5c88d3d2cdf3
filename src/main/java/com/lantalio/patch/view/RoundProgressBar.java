/*
 * Circular progress indicator that draws a background ring, an optional centred label, and a
 * progress arc or pie, using attributes read once in the constructor. The ring is centred at half
 * the width on both axes, so it assumes a square view. Style 0 draws a stroked arc plus the label;
 * style 1 draws a filled sector and no label. setProgress clamps to max and posts a redraw, so it
 * can be called from any thread; the colour and size setters do not invalidate.
 */
package com.lantalio.patch.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lantalio.patch.R;

public class RoundProgressBar extends View {
    private final Paint paint = new Paint();

    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;

    private float max;
    /**
     * Kept between 0 and max by setProgress; the arc sweeps 360 × progress / max degrees.
     */
    private float progress;
    private final boolean textIsDisplayable;

    private final int style;

    /**
     * Angle where the arc starts, default 315; Canvas angles run clockwise from the 3 o'clock
     * position.
     */
    private final int startAngle;

    private final int showStyle;

    // for reuse
    StringBuilder progressText;
    RectF progressRect;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.pub_pat_RoundProgressBar);
        roundColor = typedArray.getColor(0, 0xFFFF0000);
        roundProgressColor = typedArray.getColor(1, 0xFF00FF00);
        textColor = typedArray.getColor(3, 0xFF00FF00);
        // The defaults, 15 for text size and 5 for ring width, are raw pixels, because
        // getDimension returns the default unchanged.
        textSize = typedArray.getDimension(4, 15);
        roundWidth = typedArray.getDimension(2, 5);
        max = typedArray.getInteger(5, 100);
        textIsDisplayable = typedArray.getBoolean(8, true);
        style = typedArray.getInt(9, 0);

        startAngle = typedArray.getInteger(7, 315);

        progress = typedArray.getInteger(6, 0);

        showStyle = typedArray.getInt(10, 0);// 0百分比类型，1分子分母类型

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final int centre = getWidth() / 2; //获取圆心的x坐标
        // The radius is pulled in by half the stroke width so the ring stays inside the view;
        // width 100 with roundWidth 10 gives centre 50 and radius 45.
        final int radius = (int) (centre - roundWidth / 2); //圆环的半径
        paint.setColor(roundColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, radius, paint);  //画出圆环
        paint.setStrokeWidth(0);
        // The label reuses the ring's paint, so the settings are changed here and set again before
        // the arc is drawn.
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        if (textIsDisplayable && style == 0) {
            float percent;
            if (progressText == null) progressText = new StringBuilder();
            else progressText.delete(0, progressText.length());
            if (showStyle == 0) {
                // The percentage is truncated, so progress 33.9 of max 100 shows "33%".
                percent = (progress / max);
                int progressPercent = (int) (percent * 100);
                progressText.append(String.valueOf(progressPercent)).append("%");
            } else {
                // Any other showStyle appends the raw float, so progress 42 shows "42.0".
                progressText.append(progress);
            }
            String strPercent = progressText.toString();
            float textWidth = paint.measureText(strPercent);   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间

            // Setting the baseline at centre + textSize / 3 lowers the text so its glyphs sit near
            // the vertical centre.
            canvas.drawText(strPercent, centre - textWidth / 2, centre + textSize / 3, paint); //画出进度百分比
        }
        //设置进度的圆环的宽度
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundProgressColor); //设置进度的颜色
        if (progressRect == null)
            progressRect = new RectF(centre - radius, centre - radius, centre + radius, centre
                    + radius);
        else
            progressRect.set(centre - radius, centre - radius, centre + radius, centre + radius);

        switch (style) {
            case 0: {
                paint.setStyle(Paint.Style.STROKE);
                // A negative sweep draws counter-clockwise from startAngle; progress 25 of max 100
                // gives -90 degrees.
                canvas.drawArc(progressRect, startAngle, -360 * progress / max, false, paint);

                break;
            }
            case 1: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // With zero progress, no sector is drawn.
                if (progress != 0)
                    canvas.drawArc(progressRect, startAngle, -360 * progress / max, true, paint);
                break;
            }
        }

    }

    public synchronized void setMax(float max) {
        if (max < 0) {
            // Zero is accepted, and a lowered max does not re-clamp the stored progress or trigger
            // a redraw.
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     */
    public synchronized void setProgress(float progress) {
        // Values above max are clamped to max before being stored; postInvalidate schedules the
        // redraw on the UI thread.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    /**
     * These setters only store the value; the view shows the change on its next redraw.
     */
    public void setCricleColor(int cricleColor) {
        roundColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        roundProgressColor = cricleProgressColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
