/*
 * Describes and paints one calendar day: its date, touch bounds, optional label and sub-label, and
 * an int of flags. draw() reads a status from bits 10 to 13 of the flags to choose a filled or
 * outlined circle and a text paint. It then draws the main text and, depending on the status, a
 * bottom label from the label set in bits 14 to 17, the departure list or subLabel. All paints and
 * sizes are static, derived from the screen width at class load, and shared by every cell.
 */
package com.lantalio.framework.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lantalio.core.basectx.application.QApplication;
import com.lantalio.framework.utils.DensityUtils;
import com.lantalio.tools.CollectionUtils;

import java.util.Calendar;

/**
 * 日期对象
 */
public final class DayCell
{
    /**
     * One seventh of the screen width, e.g. 1080 px gives about 154.3 px per column; it is read
     * through QApplication at class load, so the context must exist before first use.
     */
    public static final float CELL_WIDTH = QApplication.getContext()
            .getResources().getDisplayMetrics().widthPixels / 7f;
    public static final float ROW_HEIGHT = (float) DensityUtils
            .scaleByScreenWidth(140);
    /**
     * Radius of the circle behind or around the day number; a 1080 px wide screen gives 54 px.
     */
    private static final float DOT_RADIUS = QApplication.getContext()
            .getResources().getDisplayMetrics().widthPixels / 20f;

    /**
     * Indexed by bits 14 to 17 of the flags; rows 0 and 3 hold two entries and rows 1 and 2 hold
     * three, so status 8, which reads index 2, needs row 1 or 2.
     */
    private static final String[][] LABELS = {
        {"入住", "离店"}, {"出发", "返程", "去、返"}, {"最早", "最晚", "最早最晚"},
        {"最早出发", "最晚出发"}
    };

    /**
     * Indexed by status minus 9, so statuses 9 to 13 map to entries 0 to 4.
     */
    private static final String[] DEPARTURE_LABELS = new String[] {"出发1",
        "出发2", "出发3", "出发4", "出发5"};

    private static final Paint BASE_PAINT = new Paint();
    static
    {
        BASE_PAINT.setColor(0xff333333);
        BASE_PAINT.setAntiAlias(true);
        BASE_PAINT.setTextSize(DensityUtils.scaleByScreenWidth(32));
        BASE_PAINT.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Copy constructors take the source paint's settings as they are at that moment, and static
     * blocks run in source order, so each derived paint must stay below the block that configures
     * its source.
     */
    private static final Paint LIGHT_TEXT_PAINT = new Paint(BASE_PAINT);
    static
    {
        LIGHT_TEXT_PAINT.setColor(0xffc7ced4);
    }

    private static final Paint HIGHLIGHT_PAINT = new Paint(BASE_PAINT);
    static
    {
        HIGHLIGHT_PAINT.setColor(0xffff3300);
    }

    private static final Paint WHITE_PAINT = new Paint(BASE_PAINT);
    static
    {
        WHITE_PAINT.setColor(0xffffffff);
    }

    private static final Paint DARK_PAINT = new Paint(BASE_PAINT);
    static
    {
        DARK_PAINT.setColor(0xff1ba9ba);
    }

    /**
     * Copied after DARK_PAINT's colour is set, so it keeps that colour and adds fake bold.
     */
    private static final Paint BOLD_PAINT = new Paint(DARK_PAINT);
    static
    {
        BOLD_PAINT.setFakeBoldText(true);
    }

    private static final Paint CIRCLE_PAINT = new Paint();
    static
    {
        CIRCLE_PAINT.setColor(0xff1ba9ba);
        CIRCLE_PAINT.setAntiAlias(true);
    }

    private static final Paint CIRCLE_STROKE_PAINT = new Paint(CIRCLE_PAINT);
    static
    {
        CIRCLE_STROKE_PAINT.setStyle(Paint.Style.STROKE);
    }

    private static final Paint SUB_LABEL_PAINT = new Paint(BASE_PAINT);
    static
    {
        SUB_LABEL_PAINT.setColor(0xff1ba9ba);
        SUB_LABEL_PAINT.setTextSize(DensityUtils.scaleByScreenWidth(28));
    }

    private static final Paint SMALL_SUB_LABEL_PAINT = new Paint(SUB_LABEL_PAINT);
    static
    {
        // Scales 24 by width over 640, e.g. 1080 px gives 40.5 px.
        SMALL_SUB_LABEL_PAINT
                .setTextSize(24 * (QApplication.getContext().getResources()
                        .getDisplayMetrics().widthPixels / 640f));
    }

    private static final Paint LABEL_PAINT = new Paint(BASE_PAINT);
    static
    {
        LABEL_PAINT.setColor(0xffc7ced4);
        LABEL_PAINT.setTextSize(DensityUtils.scaleByScreenWidth(22));
    }

    private static final Paint LABEL_HIGHLIGHT_PAINT = new Paint(LABEL_PAINT);
    static
    {
        LABEL_HIGHLIGHT_PAINT.setColor(0xffff3300);
    }

    /**
     * A date.
     */
    public Calendar date;

    /**
     * The bounds used to draw the day text and to check if a touch event happen
     * inside this date.
     */
    public RectF bounds;
    /**
     * Bounds of the digits "15" in BASE_PAINT, measured once. draw() lifts each circle by half
     * this height so it centres on digits drawn at the baseline.
     */
    private static final Rect TEXT_BOUNDS;
    static
    {
        TEXT_BOUNDS = new Rect();
        BASE_PAINT.getTextBounds("15", 0, 2, TEXT_BOUNDS);
    }

    /**
     * An optional label, used instead of the day number.
     */
    public String label;

    /**
     * The lower label, may be {@code null}
     */
    public String subLabel;

    /**
     * Various flags.
     */
    public int flags;

    /**
     * Single-bit flags tested with hasFlag; bits 10 to 17 hold the status and label-set fields
     * instead.
     */
    static final int FLAG_PAST = 0x2, FLAG_WITHIN = 0x1,
            FLAG_HOLIDAY = 0x10, FLAG_CURRENTMONTH = 0x20, FLAG_TODAY = 0x40;

    private static final Paint TAG_PAINT = new Paint();
    static
    {
        TAG_PAINT.setAntiAlias(true);
        TAG_PAINT.setColor(0xffffffff);
        TAG_PAINT.setTextSize(DensityUtils.scaleByScreenWidth(26));
        TAG_PAINT.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Day of month without padding, e.g. "7", not "07".
     */
    private String dayOfMonthText()
    {
        return String.valueOf(date.get(Calendar.DAY_OF_MONTH));
    }

    public final void draw(Canvas canvas)
    {
        final String mainText;
        final Paint paint;
        String bottomLabel = null;
        Paint textPaint = null;

        // Baselines for the main text and the bottom label as fractions of the cell height, e.g. a
        // 216 px cell puts them 100 px and about 192.9 px below the top.
        final float centerY = bounds.top + bounds.height() / 2.16f;
        final float bottomY = bounds.top + bounds.height() / 1.12f;

        // Statuses 1, 3, 4 and 9 to 13 draw a filled circle with white text; 5, 7 and 8 draw an
        // outlined circle with dark text; 2 draws bold text, 6 dark text, and 0 plain text chosen
        // from the flags.
        switch(getStatus()){
        case 1:
            // dot
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS, CIRCLE_PAINT);
            // white text
            paint = WHITE_PAINT;
            mainText = dayOfMonthText();
            break;
        case 2:
            // bold
            paint = BOLD_PAINT;
            mainText = dayOfMonthText();
            break;
        case 3:
            // dot
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS, CIRCLE_PAINT);
            // white text
            paint = WHITE_PAINT;
            mainText = dayOfMonthText();
            break;
        case 4:
            // dot
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS, CIRCLE_PAINT);
            // white text
            paint = WHITE_PAINT;
            mainText = dayOfMonthText();
            break;
        case 5:
            // circle-stroke
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS,
                CIRCLE_STROKE_PAINT);
            // dark text
            paint = DARK_PAINT;
            mainText = dayOfMonthText();
            break;
        case 6:
            // dark text
            paint = DARK_PAINT;
            mainText = dayOfMonthText();
            break;
        case 7:
            // circle-stroke
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS,
                CIRCLE_STROKE_PAINT);
            // dark text
            paint = DARK_PAINT;
            mainText = dayOfMonthText();
            break;
        case 8:
            // circle-stroke
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS,
                CIRCLE_STROKE_PAINT);
            // dark text
            paint = DARK_PAINT;
            mainText = dayOfMonthText();
            break;
        case 9:
            // dot
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS, CIRCLE_PAINT);
            // white text
            paint = WHITE_PAINT;
            mainText = dayOfMonthText();
            break;
        case 10:
            // dot
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS, CIRCLE_PAINT);
            // white text
            paint = WHITE_PAINT;
            mainText = dayOfMonthText();
            break;
        case 11:
            // dot
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS, CIRCLE_PAINT);
            // white text
            paint = WHITE_PAINT;
            mainText = dayOfMonthText();
            break;
        case 12:
            // dot
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS, CIRCLE_PAINT);
            // white text
            paint = WHITE_PAINT;
            mainText = dayOfMonthText();
            break;
        case 13:
            // dot
            canvas.drawCircle(bounds.centerX(), centerY
                    - TEXT_BOUNDS.height() / 2f, DOT_RADIUS, CIRCLE_PAINT);
            // white text
            paint = WHITE_PAINT;
            mainText = dayOfMonthText();
            break;
        // Past takes precedence over within for the colour; today's text takes precedence over a
        // label, which takes precedence over the day number.
        case 0:
            // normal text, colored by flags
            if(hasFlag(FLAG_PAST)){
                paint = LIGHT_TEXT_PAINT;
            }
            else{
                if(hasFlag(FLAG_WITHIN)){
                    paint = HIGHLIGHT_PAINT;
                }
                else{
                    paint = BASE_PAINT;
                }
            }

            if(hasFlag(FLAG_TODAY)){
                // These paints are shared by every cell, so the text size is set on each draw
                // rather than carried over from another cell.
                paint.setTextSize(DensityUtils.scaleByScreenWidth(26));
                mainText = "今天";
            }
            else if(CollectionUtils.isNotEmpty(label)){
                mainText = label;
                paint.setTextSize(DensityUtils.scaleByScreenWidth(26));
            }
            else{
                mainText = dayOfMonthText();
                paint.setTextSize(DensityUtils.scaleByScreenWidth(32));
            }

            // A holiday tag takes precedence over the current-month tag; each is a small square at
            // the top-left corner with one character in it.
            if(hasFlag(FLAG_HOLIDAY)){
                // The height is rounded to whole pixels, e.g. 1080 px gives 42.1875 plus 0.5,
                // truncated to 42.
                canvas.drawRect(bounds.left, bounds.top, bounds.left
                        + DensityUtils.scaleByScreenWidth(25), bounds.top
                        + (int) (QApplication.getContext()
                        .getResources().getDisplayMetrics().widthPixels / 640f * 25 + 0.5f),
                    DARK_PAINT);
                canvas.drawText("休", bounds.left
                        + DensityUtils.scaleByScreenWidth(12.5f), bounds.top
                        + DensityUtils.scaleByScreenWidth(23.5f), TAG_PAINT);
            }
            else if(hasFlag(FLAG_CURRENTMONTH)){
                canvas.drawRect(bounds.left, bounds.top, bounds.left
                        + DensityUtils.scaleByScreenWidth(25), bounds.top
                        + DensityUtils.scaleByScreenWidth(25), LIGHT_TEXT_PAINT);
                canvas.drawText("班", bounds.left
                        + DensityUtils.scaleByScreenWidth(12.5f), bounds.top
                        + DensityUtils.scaleByScreenWidth(23.5f), TAG_PAINT);
            }
            break;
        default:
            paint = null;
            mainText = null;
            break;
        }

        // draw main text
        canvas.drawText(mainText, bounds.centerX(), centerY, paint);

        // get sub-label
        {
            Paint subLabelPaint;
            // Statuses 1 and 5 take the first entry of the selected label set, 3 and 7 the second,
            // 8 the third, and 9 to 13 a departure label; all others, including 0, 2, 4 and 6, use
            // subLabel.
            switch(getStatus()){
            case 1:
                bottomLabel = getLabels()[0];
                // Labels of one or two characters use the larger sub-label size, and three or more
                // use the smaller one.
                subLabelPaint = bottomLabel.length() < 3 ? SUB_LABEL_PAINT
                        : SMALL_SUB_LABEL_PAINT;
                break;
            case 3:
                bottomLabel = getLabels()[1];
                subLabelPaint = bottomLabel.length() < 3 ? SUB_LABEL_PAINT
                        : SMALL_SUB_LABEL_PAINT;
                break;
            case 5:
                bottomLabel = getLabels()[0];
                subLabelPaint = bottomLabel.length() < 3 ? SUB_LABEL_PAINT
                        : SMALL_SUB_LABEL_PAINT;
                break;
            case 7:
                bottomLabel = getLabels()[1];
                subLabelPaint = bottomLabel.length() < 3 ? SUB_LABEL_PAINT
                        : SMALL_SUB_LABEL_PAINT;
                break;
            case 8:
                bottomLabel = getLabels()[2];
                subLabelPaint = SMALL_SUB_LABEL_PAINT;
                break;
            case 9:
                // E.g. status 11 gives index 2, the third departure label.
                bottomLabel = DEPARTURE_LABELS[getStatus() - 9];
                subLabelPaint = SUB_LABEL_PAINT;
                break;
            case 10:
                bottomLabel = DEPARTURE_LABELS[getStatus() - 9];
                subLabelPaint = SUB_LABEL_PAINT;
                break;
            case 11:
                bottomLabel = DEPARTURE_LABELS[getStatus() - 9];
                subLabelPaint = SUB_LABEL_PAINT;
                break;
            case 12:
                bottomLabel = DEPARTURE_LABELS[getStatus() - 9];
                subLabelPaint = SUB_LABEL_PAINT;
                break;
            case 13:
                bottomLabel = DEPARTURE_LABELS[getStatus() - 9];
                subLabelPaint = SUB_LABEL_PAINT;
                break;
            default:
                if(subLabel != null){
                    bottomLabel = subLabel;
                    // FLAG_HIGHLIGHT switches the sub-label from the light colour to the highlight
                    // colour; with no subLabel, nothing is drawn below.
                    subLabelPaint = hasFlag(FLAG_HIGHLIGHT) ? LABEL_HIGHLIGHT_PAINT
                            : LABEL_PAINT;
                }
                else{
                    subLabelPaint = null;
                }
                break;
            }
            textPaint = subLabelPaint;
        }

        // draw sub-label
        if(bottomLabel != null){
            canvas.drawText(bottomLabel, bounds.centerX(), bottomY, textPaint);
        }
    }

    /**
     * Tests against the bounds shrunk by one pixel on each side, with left and top inclusive and
     * right and bottom exclusive; e.g. left 0 and right 100 accept x from 1 up to, but not
     * including, 99.
     */
    public final boolean contains(float x, float y)
    {
        return x >= bounds.left - -1f && y >= bounds.top - -1f
                && x < bounds.right + -1f && y < bounds.bottom + -1f;
    }

    public final boolean hasFlag(int f)
    {
        // True when any bit of f is set, so a mask of several flags matches if one of them is
        // present.
        return (flags & f) != 0;
    }

    static final int FLAG_HIGHLIGHT = 0x8;

    /**
     * @return the display state stored in bits 10 to 13 of the flags.
     */
    private int getStatus()
    {
        // E.g. flags 0x5400 shifted right by 10 is 0x15, masked to 5; four bits allow statuses 0
        // to 15.
        return (this.flags >> 10) & 0xF;
    }

    /**
     * @return the label set selected by bits 14 to 17 of the flags.
     */
    private String[] getLabels()
    {
        // E.g. flags 0x5400 shifted right by 14 is 1, which selects the second row; only values 0
        // to 3 index an existing row.
        return LABELS[(flags >> 14) & 0xF];
    }
}
