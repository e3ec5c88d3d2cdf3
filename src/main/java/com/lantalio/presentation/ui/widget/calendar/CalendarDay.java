/*
 * Represents one day cell of a month grid: its rectangle, its date, and an int of flags that holds
 * single-bit markers plus a 4-bit display type. draw uses the type and markers to pick background
 * shapes and a shared paint, then draws the day number centred in the cell. The paints are static,
 * built once from the application context when the class loads, and shared by every cell.
 */
package com.lantalio.presentation.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lantalio.application.FlightApplication;
import com.lantalio.qua.R;
import com.lantalio.framework.utils.DensityUtils;
import com.lantalio.utils.ScreenUtils;

import java.util.Calendar;

public final class CalendarDay
{
    private static final Paint textPaint;
    /**
     * Seven equal columns span the screen, and rows are as tall as the columns are wide, so cells
     * are square.
     */
    public static final float columnWidth = ScreenUtils.screenWidth / 7F;
    public static final float rowHeight = columnWidth + 0.0F;
    public final RectF bounds;
    public final Calendar date;
    public int flags;
    private Context context;
    /**
     * Bounds of the digit 1 at the base text size; its height is used to centre text vertically.
     */
    private static final Rect textRect;
    private static final Paint whitePaint;
    private static final Paint primaryPaint;
    private static final Paint grayPaint;
    private static final Paint lightGrayPaint;
    private static final Paint accentPaint;
    private static final Paint backgroundPaint;
    private static final Paint redPaint;

    static
    {
        textPaint = new Paint();
        textPaint.setColor(0xff333333);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize((int)(DensityUtils.dpToPx(16F) + 0.5F));
        textPaint.setTextAlign(android.graphics.Paint.Align.CENTER);

        // Copies of textPaint keep its size, centring and anti-aliasing and change only the
        // colour; the accent and background paints below are fresh and fill shapes only.
        whitePaint = new Paint(textPaint);
        whitePaint.setColor(-1);

        primaryPaint = new Paint(textPaint);
        primaryPaint.setColor(FlightApplication.getContext().getResources().getColor(R.color.color_primary));

        grayPaint = new Paint(textPaint);
        grayPaint.setColor(-6710887);

        lightGrayPaint = new Paint(textPaint);
        lightGrayPaint.setColor(-3355444);

        redPaint = new Paint(textPaint);
        redPaint.setColor(-32251);

        accentPaint = new Paint();
        accentPaint.setColor(FlightApplication.getContext().getResources().getColor(R.color.color_primary));
        accentPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xfff5f5f5);
        backgroundPaint.setAntiAlias(true);
        textRect = new Rect();
        textPaint.getTextBounds("1", 0, 1, textRect);
    }

    public CalendarDay(Context context, RectF dayRect, Calendar date)
    {
        this.context = context;
        bounds = dayRect;
        this.date = date;
    }

    public final void draw(Canvas canvas)
    {
        int padding = DensityUtils.dpToPx(5F);
        float cornerRadius = DensityUtils.dpToPx(4F);
        RectF accentRect = new RectF(bounds.left + (float)padding, bounds.top + (float)padding, bounds.right - (float)padding, bounds.bottom - (float)padding);
        // leftBgRect spans from the cell's centre to its right edge and rightBgRect from its left
        // edge to the centre; these and fullBgRect are inset vertically by the padding only.
        RectF leftBgRect = new RectF(bounds.left + bounds.width() / 2.0F, bounds.top + (float)padding, bounds.right, bounds.bottom - (float)padding);
        RectF rightBgRect = new RectF(bounds.left, bounds.top + (float)padding, bounds.right - bounds.width() / 2.0F, bounds.bottom - (float)padding);
        RectF fullBgRect = new RectF(bounds.left, bounds.top + (float)padding, bounds.right, bounds.bottom - (float)padding);

        Paint textPaint = null;
        switch(getType())
        {
            case 0:
                // Type 0 paints no background; flag 2 takes precedence over flag 1 when the grey
                // is picked.
                textPaint = hasFlag(2) ? lightGrayPaint : hasFlag(1) ? grayPaint : CalendarDay.textPaint;
                break;

            case 1:
            case 3:
            case 4:
                canvas.drawRoundRect(accentRect, cornerRadius, cornerRadius, accentPaint);
                textPaint = whitePaint;
                break;

            case 2:
                textPaint = whitePaint;
                break;

            case 5:
                // Type 5 fills the centre-to-right half with the band colour unless flag 256 is
                // set, then puts the accent square on top; type 7 below does the same on the other
                // half unless flag 128 is set.
                if(!hasFlag(256))
                    canvas.drawRect(leftBgRect, backgroundPaint);
                canvas.drawRoundRect(accentRect, cornerRadius, cornerRadius, accentPaint);
                textPaint = whitePaint;
                break;

            case 6:
                // Type 6 paints only the pale band: the centre-to-right half for flags 32 or 128,
                // the left half for 64 or 256, otherwise the full width, with primary-coloured
                // text.
                if(hasFlag(32) || hasFlag(128))
                {
                    canvas.drawRect(leftBgRect, backgroundPaint);
                    canvas.drawRoundRect(accentRect, cornerRadius, cornerRadius, backgroundPaint);
                } else
                if(hasFlag(64) || hasFlag(256))
                {
                    canvas.drawRect(rightBgRect, backgroundPaint);
                    canvas.drawRoundRect(accentRect, cornerRadius, cornerRadius, backgroundPaint);
                } else
                {
                    canvas.drawRect(fullBgRect, backgroundPaint);
                }
                textPaint = primaryPaint;
                break;

            case 7:
                if(!hasFlag(128))
                    canvas.drawRect(rightBgRect, backgroundPaint);
                canvas.drawRoundRect(accentRect, cornerRadius, cornerRadius, accentPaint);
                textPaint = whitePaint;
                break;

            case 8:
                canvas.drawRoundRect(accentRect, cornerRadius, cornerRadius, accentPaint);
                textPaint = whitePaint;
                break;

            case 9:
                canvas.drawRoundRect(accentRect, cornerRadius, cornerRadius, accentPaint);
                textPaint = whitePaint;
                break;

        }
        if(hasFlag(16))
        {
            // Red replaces the chosen colour unless the type is 4, 5, 8 or 9.
            if(getType() != 4 && getType() != 8 && getType() != 9 && getType() != 5)
                textPaint = redPaint;
            Paint p = new Paint(textPaint);
            p.setTextSize(DensityUtils.dpToPx(10F));
            // The 10dp label's baseline sits one padding above the top of the centred digit.
            float todayYOffset = bounds.centerY() - (float)textRect.height() / 2.0F - (float)padding;
            canvas.drawText(context.getString(R.string.inter_flight_calendar_today), bounds.centerX(), todayYOffset, p);
        }
        // Text is drawn from its baseline, so adding half the digit height centres it: with centre
        // 77 and digit height 30 the baseline is 92 and the digit spans 62 to 92.
        float dateYOffset = bounds.centerY() + (float)textRect.height() / 2.0F;
        canvas.drawText(String.valueOf(date.get(5)), bounds.centerX(), dateYOffset, textPaint);
    }

    public final boolean contains(float localX, float localY)
    {
        // A negative inflation shrinks the hit area by 1px on each side: bounds 0 to 100 accept x
        // from 1 up to, but not including, 99.
        float inflateBy = -1F;
        return localX >= bounds.left - inflateBy && localY >= bounds.top - inflateBy && localX < bounds.right + inflateBy && localY < bounds.bottom + inflateBy;
    }

    public final void addFlag(int flag)
    {
        flags |= flag;
    }

    public final boolean hasFlag(int flag)
    {
        // True when any bit of the mask is set, so a mask of several flags tests whether at least
        // one is present.
        return (flags & flag) != 0;
    }

    // the type is kept in bits 10 to 13 of the flags
    public final void setType(int type)
    {
        // The mask clears the four type bits and leaves the other flags; type 6 then adds 6 << 10
        // = 6144. The type must be 0 to 15 to fit.
        flags &= -15361;
        flags |= type << 10;
    }

    private int getType()
    {
        // Shifts the type bits down and keeps four of them; the result is 0 if setType was never
        // called.
        return flags >> 10 & 0xf;
    }

    public static RectF getColumnRect(int column, float top)
    {
        // Columns are 1-based: on a 1080px screen, column 3 spans 308.57 to 462.86.
        float left = columnWidth * (float)(column - 1);
        float right = columnWidth * (float)column;
        return new RectF(left, top, right, rowHeight + top);
    }

}
