/*
 * TextView that can paint a solid orange bar along its bottom edge. The flag comes from the first
 * entry of its styleable attributes or from setUnderLine, and onDraw paints the bar before the
 * text.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lantalio.AttrStyleables;
import com.lantalio.qua.R;
import com.lantalio.utils.ScreenUtils;

/**
 * 在TextView下方绘制一条横线
 */
public class UnderLineTextView extends TextView {

    private Paint linePaint;
    private int lineHeight;

    private boolean underLine;

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
        invalidate();
    }

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, AttrStyleables.UnderLineTextView);
        // Index 0 is the first attribute in the styleable array; when that attribute is absent, no
        // line is drawn.
        underLine = ta.getBoolean(0, false);
        ta.recycle();
        lineHeight = (int) ScreenUtils.dipToPx(2f);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(getResources().getColor(R.color.inter_flight_btn_orange_normal));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(underLine) {
            // The bar spans the full width over the last lineHeight pixels. For example, a view
            // 120px tall with a 6px line is filled from y 114 to 120. It is drawn before super, so
            // the text paints over it.
            canvas.drawRect(0, getHeight() - lineHeight, getWidth(), getHeight(), linePaint);
        }
        super.onDraw(canvas);
    }

}
