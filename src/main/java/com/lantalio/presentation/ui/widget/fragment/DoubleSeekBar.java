/*
 * Draws a horizontal range picker with two draggable handles that snap to an ordered list of
 * SeekBarNode stops, and reports the chosen pair to an OnValueChangedListener. onSizeChanged
 * derives all geometry from the view size, and updateLayout places the handles and their labels on
 * the stops of first and second. Touch events go through a GestureDetector: onDown picks a handle
 * into status and onScroll moves it freely. Each onDraw reads the nearest stops back from the
 * handle positions and fires the listener, and on finger up onTouchEvent snaps the handles to
 * those stops and resets status.
 */
package com.lantalio.presentation.ui.widget.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lantalio.AttrStyleables;
import com.lantalio.data.bean.manager.SeekBarNode;
import com.lantalio.qua.R;
import com.lantalio.utils.ColorFilterUtils;
import com.lantalio.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DoubleSeekBar extends View implements GestureDetector.OnGestureListener {

    private GestureDetector gestureScanner = null;

    /**
     * Ordered stops. At least two are needed because average divides by size minus one.
     */
    private List<SeekBarNode> nodes = new ArrayList<SeekBarNode>();

    private float totalHeight;

    private float totalWidth;

    /**
     * Left end of the stop range in pixels, set in onSizeChanged: stop 0 sits at progressLeft and
     * the last stop at progressRight.
     */
    private float progressLeft;

    private float progressRight;

    private float progressBarTop;

    private float progressBarBottom;

    private float centerHeight;

    private float topHeight;

    private float bottomHeight;

    /**
     * Vertical extent of the track; the background and the selected fill are both drawn between
     * selectBarTop and selectBarBottom.
     */
    private float selectBarTop;

    private float selectBarBottom;
    /**
     * Currently selected low and high stops; onDraw recomputes them from the handle positions, and
     * validateNodes keeps first before second.
     */
    private SeekBarNode first;
    private SeekBarNode second;
    private OnValueChangedListener listener;

    //整个view 的padding
    private float _30DP = ScreenUtils.dipToPx(30);

    //popTextView的padding
    private float popPadding = ScreenUtils.dipToPx(0);

    //整个view 的padding
    private float Padding_30P = ScreenUtils.dipToPx(30);

    // 圆圈周围边距
    private float paddingWidth;

    // -1: 未拖动, 1: 拖动左滑块, 2: 拖动右滑块
    private int status = -1;

    /**
     * Band 2 * paddingWidth tall, centred on the track; both handle rectangles copy its top and
     * bottom.
     */
    private RectF topRF;

    /**
     * Area below the handle band; its vertical centre sets the baseline for node names.
     */
    private RectF bottomRF;

    /**
     * Handle bounds are 2 * paddingWidth wide, so a handle's centre x is its left edge plus
     * paddingWidth.
     */
    private RectF leftRF;

    private RectF rightRF;

    //popTextView
    private RectF popLeftRF;

    /**
     * Label box above the high handle; it and popLeftRF can be shifted sideways by
     * updatePopPosition so the two labels do not overlap.
     */
    private RectF popRightRF;

    /**
     * Shared by node dots, node names and handle labels; onDraw resets its color and size on each
     * pass.
     */
    private TextPaint paint;

    // 相邻节点之间的间距
    private float average;

    /**
     * Left edge x of the low handle. onScroll adds drag deltas to it, and snapping rewrites it as
     * index * average + progressLeft - paddingWidth; offset2 does the same for the high handle.
     */
    private float offset1;

    private float offset2;

    /**
     * Indexes of first and second in nodes, refreshed by updateLayout and onDraw.
     */
    int firstIndex;

    int secondIndex;

    private boolean showNodeText = false;

    private boolean showNodeTip = false;

    private boolean showNodeDot = false;

    /**
     * Which handle was dragged last, "left" or "right"; while idle, onDraw draws that handle last
     * so it stays on top.
     */
    private String upBtn = "right";

    /**
     * Track background, selected fill and handle drawables, taken from the styled attributes when
     * given and otherwise from the defaults in initView.
     */
    private Drawable progressBg;

    private Drawable line_selected;

    private Drawable seekBarHandler;

    public DoubleSeekBar(Context context) {
        super(context);
        initView();
    }

    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable indexes 0, 1 and 2 give the track, handle and selected-fill drawables; the
        // fill and the handle are tinted with the primary color.
        TypedArray attributes = context.obtainStyledAttributes(attrs, AttrStyleables.QSeekBar);
        progressBg = attributes.getDrawable(0);
        line_selected = attributes.getDrawable(2);
        //设置 line_selected的颜色为主题色, seekBarHandler也设置颜色
        ColorFilterUtils.tintDrawable(line_selected,getResources().getColor(R.color.color_primary));
        seekBarHandler = attributes.getDrawable(1);
        ColorFilterUtils.tintDrawable(seekBarHandler,getResources().getColor(R.color.color_primary));

        initView();
        attributes.recycle();
    }

    /**
     * Creates the gesture detector, default drawables and reusable rectangles, then seeds a
     * two-stop range so the view can lay out before setValues is called.
     */
    private void initView() {
        gestureScanner = new GestureDetector(getContext(), this);
        if (progressBg == null) {
            progressBg = getResources().getDrawable(R.drawable.double_seekbar_line);
        }
        if (line_selected == null) {
            line_selected = getResources().getDrawable(R.drawable.double_seekbar_line_selected);
        }
        if (seekBarHandler == null) {
            seekBarHandler = getResources().getDrawable(R.drawable.ic_btn_seekbar);
        }

        topRF = new RectF();
        bottomRF = new RectF();
        leftRF = new RectF();
        rightRF = new RectF();
        popLeftRF = new RectF();
        popRightRF = new RectF();
        //get paint
        TextView tempView = new TextView(getContext());
        // Borrows the paint of a throwaway TextView so text gets the default TextView styling;
        // centre alignment makes each drawText x the centre of its label.
        paint = tempView.getPaint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        //设置 初始 值

        first = new SeekBarNode(0, "0km");
        second = new SeekBarNode(100, "100km");
        nodes.add(first);
        nodes.add(second);

        // Runs before onSizeChanged, so all geometry is still zero here; the real placement
        // happens once the size arrives.
        updateLayout();
    }

    public void setOnValueChangedlistener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Places both handles and their labels exactly on the stops of first and second using the
     * geometry from onSizeChanged, then requests a redraw.
     */
    private void updateLayout() {
        //把 拖动条 分为 node个小段

        average = (progressRight - progressLeft) / (nodes.size() - 1);

        // With h = 200, centerHeight is 100, topHeight 70 and paddingWidth 35, so the band is 70
        // px tall around the middle of the track.
        topRF.set(0, (selectBarTop + selectBarBottom) / 2 - paddingWidth, totalWidth, (selectBarTop + selectBarBottom) / 2 + paddingWidth);
        bottomRF.set(paddingWidth, topRF.bottom, totalWidth - paddingWidth, totalHeight);
        //保证数据， 正确得到第一、二个节点设置
        validateNodes();
        firstIndex = nodes.indexOf(first);
        secondIndex = nodes.indexOf(second);

        // Left edge that puts the handle centre on its stop: with progressLeft 90, progressRight
        // 990 and 25 stops, average is 37.5, so index 4 gives 4 * 37.5 + 90 - 35 = 205 and a
        // centre of 240.
        offset1 = firstIndex * average + progressLeft - paddingWidth;
        offset2 = secondIndex * average + progressLeft - paddingWidth;
        //重置 左右两个滑块的位置

        leftRF.set(offset1, topRF.top, offset1 + paddingWidth * 2, topRF.bottom);
        rightRF.set(offset2, topRF.top, offset2 + paddingWidth * 2, topRF.bottom);

        if (firstIndex == 0) {
            float popLeftRight = popLeftRF.right;
            float popRightLeft = popRightRF.left;
        }
        // Each label box spans its handle's width and runs from the view top down to the handle
        // top.
        popLeftRF.set(leftRF.left, 0, leftRF.right, leftRF.top);
        if (secondIndex == nodes.size() - 1) {
            float popLeftRight = popLeftRF.right;
            float popRightLeft = popRightRF.left;
        }
        popRightRF.set(rightRF.left, 0, rightRF.right, rightRF.top);

        // When the labels overlap, the active handle's label stays put and the other is pushed
        // aside; while idle, status is -1 and updatePopPosition leaves both as they are.
        if (popLeftRF.right > popRightRF.left) {
            updatePopPosition(status);
        }

        if (status == 1) {
            upBtn = "left";
        } else if (status == 2) {
            upBtn = "right";
        }
        invalidate();
    }

    /**
     * Draws the track, optional node dots and names, selected fill, handles and labels. On every
     * pass it derives first and second from the handle positions and reports them, so the listener
     * fires on each redraw, not only on changes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.BLACK);
        paint.setTextSize(ScreenUtils.dipToPx(10));
        //画背景

        progressBg.setBounds((int) progressLeft, (int) selectBarTop, (int) progressRight, (int) selectBarBottom);
        progressBg.draw(canvas);

        // Rounds the low handle's centre to the nearest stop. Left edge 230 with the numbers above
        // gives (230 - 90 + 35) / 37.5 + 0.5 = 5.17, truncated to stop 5.
        first = nodes.get((int) ((leftRF.left - progressLeft + paddingWidth) / average + 0.5));
        float rightLeftFakeOffset = rightRF.left - progressLeft + paddingWidth;
        // When the high handle's offset matches this end position within 1e-6, the last stop is
        // taken directly instead of by rounding.
        if (Math.abs(totalWidth - topHeight - rightLeftFakeOffset) < 0.000001) {
            second = nodes.get(nodes.size() - 1);
        } else {
            second = nodes.get((int) ((rightRF.left - progressLeft + paddingWidth) / average + 0.5));
        }
        firstIndex = nodes.indexOf(first);
        secondIndex = nodes.indexOf(second);

        // Runs before the listener so it never receives a first at or after second.
        validateNodes();
        //回调 更新值
        if (listener != null) {
            listener.onValueChanged(first, second);
        }

        // Baseline for node names: the vertical centre of bottomRF, lowered by the width of the
        // letter x.
        float textBaseline = bottomRF.centerY() + paint.measureText("x");
        for (int i = 0; i < nodes.size(); i++) {
            if (showNodeDot) {
                canvas.drawCircle(paddingWidth + i * average, bottomRF.top, 4, paint);
            }

            if (showNodeText) {
                canvas.drawText(nodes.get(i).getShowName(), paddingWidth + i * average, textBaseline, paint);
            }

        }
        //填充的background color
        line_selected.setBounds((int) leftRF.centerX(), (int) selectBarTop, (int) rightRF.centerX(), (int) selectBarBottom);
        line_selected.draw(canvas);

        // The dragged handle is drawn second and in the pressed state, so it paints over the other
        // where they overlap.
        if (status == 1) {
            seekBarHandler.setState(new int[]{android.R.attr.state_empty});
            seekBarHandler.setBounds((int) rightRF.left, (int) rightRF.top, (int) rightRF.right, (int) rightRF.bottom);
            seekBarHandler.draw(canvas);

            seekBarHandler.setState(new int[]{android.R.attr.state_pressed});
            seekBarHandler.setBounds((int) leftRF.left, (int) leftRF.top, (int) leftRF.right, (int) leftRF.bottom);
            seekBarHandler.draw(canvas);
            if (showNodeTip) {
                drawPopText(canvas);
            }
        } else if (status == 2) {
            seekBarHandler.setState(new int[]{android.R.attr.state_empty});
            seekBarHandler.setBounds((int) leftRF.left, (int) leftRF.top, (int) leftRF.right, (int) leftRF.bottom);
            seekBarHandler.draw(canvas);
            seekBarHandler.setState(new int[]{android.R.attr.state_pressed});
            seekBarHandler.setBounds((int) rightRF.left, (int) rightRF.top, (int) rightRF.right, (int) rightRF.bottom);
            seekBarHandler.draw(canvas);
            if (showNodeTip) {
                drawPopText(canvas);
            }
        } else {
            // Idle: both handles are unpressed, and the one named by upBtn is drawn on top.
            if (upBtn.equals("left")) {
                seekBarHandler.setState(new int[]{android.R.attr.state_empty});
                seekBarHandler.setBounds((int) rightRF.left, (int) rightRF.top, (int) rightRF.right, (int) rightRF.bottom);
                seekBarHandler.draw(canvas);
                seekBarHandler.setState(new int[]{android.R.attr.state_empty});

                seekBarHandler.setBounds((int) leftRF.left, (int) leftRF.top, (int) leftRF.right, (int) leftRF.bottom);
                seekBarHandler.draw(canvas);
            } else {
                seekBarHandler.setState(new int[]{android.R.attr.state_empty});
                seekBarHandler.setBounds((int) leftRF.left, (int) leftRF.top, (int) leftRF.right, (int) leftRF.bottom);
                seekBarHandler.draw(canvas);

                seekBarHandler.setState(new int[]{android.R.attr.state_empty});
                seekBarHandler.setBounds((int) rightRF.left, (int) rightRF.top, (int) rightRF.right, (int) rightRF.bottom);
                seekBarHandler.draw(canvas);
            }
            if (showNodeTip) {
                drawPopText(canvas);
            }
        }
    }

    /**
     * Writes the names of first and second centred on their label boxes, using each box's vertical
     * centre as the baseline.
     */
    private void drawPopText(Canvas canvas) {
        //画popTextView
        float popTextLeft = popLeftRF.centerX();
        nodes.size();
        float popTextRight = popRightRF.centerX();
        canvas.drawText(first.getShowName(), popTextLeft, popLeftRF.centerY(), paint);
        canvas.drawText(second.getShowName(), popTextRight, popRightRF.centerY(), paint);
    }

    /**
     * Derives all geometry from the new size as fractions of half the height, offset by the 30 dp
     * value; h / 2 is integer division, so an odd height drops half a pixel.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        totalHeight = h;
        centerHeight = h / 2;
        totalWidth = w;
        progressLeft = Padding_30P;
        progressRight = totalWidth - Padding_30P;
        topHeight = centerHeight * 0.7f;
        bottomHeight = centerHeight * 0.3f;
        // Handle radius: handles end up topHeight wide, that is 0.7 of half the height.
        paddingWidth = topHeight * 0.5f;
        progressBarTop = centerHeight * 0.11f + _30DP;
        progressBarBottom = centerHeight * 0.47f + _30DP;

        selectBarTop = centerHeight * 0.19f + _30DP;
        selectBarBottom = centerHeight * 0.29f + _30DP;
        // 重置数据
        updateLayout();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Repairs first and second so that both are stops and first comes before second; returns at
     * once on an empty list.
     */
    private void validateNodes() {
        if (nodes == null || nodes.size() == 0) {
            return;
        }
        // A first that is not in the list falls back to stop 0.
        if (nodes.indexOf(first) < 0) {
            first = nodes.get(0);
        }
        // While first is not before second, first steps back two stops; once it reaches the start,
        // second becomes stop 2, or the last stop in a shorter list. With first and second both at
        // 5, first moves to 3 and the loop ends; a second missing from the list has index -1 and
        // ends as stop 2 with first at 0.
        while (nodes.indexOf(first) >= nodes.indexOf(second)) {
            if (nodes.indexOf(first) > 0) {
                first = nodes.get(Math.max(0, nodes.indexOf(first) - 2));
            }
            if (nodes.indexOf(first) <= 0) {
                first = nodes.get(0);
                second = nodes.get(Math.min(2, nodes.size() - 1));
            }
        }
        while (nodes.indexOf(second) > nodes.size() - 1) {
            second = nodes.get(nodes.size() - 1);
            validateNodes();
        }
    }

    /**
     * Feeds every event to the gesture detector first, so onDown and onScroll have already updated
     * status and the handles; returning true keeps the rest of the gesture coming here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureScanner.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // On release after a drag, snaps both handles to the stops the last onDraw
                // derived, settles the labels and records the dragged side in upBtn. Status is
                // cleared only after those checks have read it.
                if (status != -1) {

                    validateNodes();
                    offset1 = nodes.indexOf(first) * average + progressLeft - paddingWidth;
                    offset2 = nodes.indexOf(second) * average + progressLeft - paddingWidth;
                    //重置 左右两个滑块的位置
                    leftRF.set(offset1, topRF.top, offset1 + paddingWidth * 2, topRF.bottom);
                    rightRF.set(offset2, topRF.top, offset2 + paddingWidth * 2, topRF.bottom);
                    if (popLeftRF.right > popRightRF.left) {
                        updatePopPosition(status);
                    }
                    if (status == 1) {
                        upBtn = "left";
                    } else if (status == 2) {
                        upBtn = "right";
                    }
                    invalidate();
                    status = -1;
                }
                break;
        }
        return true;
    }

    /**
     * Picks the handle to drag. Each hit box is the handle rectangle widened by 100 px on its
     * outer side and above and below, and the low handle is tested first, so it wins where the
     * boxes meet.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (leftRF.left - 100 <= e.getX() && leftRF.right >= e.getX() && leftRF.top - 100 <= e.getY() && leftRF.bottom + 100 >= e.getY()) {
                    status = 1;
                    // Stops the parent from taking over the gesture, for example to scroll, while
                    // a handle is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (rightRF.left <= e.getX() && rightRF.right + 100 >= e.getX() && rightRF.top - 100 <= e.getY() && rightRF.bottom + 100 >= e.getY()) {
                    status = 2;
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    status = -1;
                }
                invalidate();
                break;
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * distanceX is the previous x minus the current one, so it is negated to move the handle with
     * the finger.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (1 == status) {
            moveLeftHandle(-distanceX);
        } else if (2 == status) {
            moveRightHandle(-distanceX);
        }
        invalidate();
        return false;
    }

    /**
     * Moves the low handle by delta, keeping its centre between progressLeft and progressRight -
     * paddingWidth.
     */
    private synchronized void moveLeftHandle(float delta) {
        offset1 += delta;
        if (offset1 >= progressRight - paddingWidth * 2) {
            offset1 = progressRight - paddingWidth * 2;
        } else if (offset1 <= progressLeft - paddingWidth) {
            offset1 = progressLeft - paddingWidth;
        }
        leftRF.set(offset1, topRF.top, offset1 + paddingWidth * 2, topRF.bottom);
        popLeftRF.set(leftRF.left, 0, leftRF.right, leftRF.top + popPadding);

        // Pushes the high handle along when the handles overlap by more than half a radius while
        // moving right; the nested call does not call back, because status is 1.
        if (leftRF.right - paddingWidth * 0.5f >= rightRF.left && status == 1 && delta > 0) {
            moveRightHandle(delta);
        }

        if (popLeftRF.right >= popRightRF.left && status == 1 && delta > 0) {
            updatePopPosition(1);
        }

        // When moving left, a high label that was pushed to the right of its handle is pulled back
        // so it stays flush against the low label.
        if (popLeftRF.right < popRightRF.left && popRightRF.centerX() > rightRF.centerX() && status == 1 && delta < 0) {
            float width = popRightRF.right - popRightRF.left;
            popRightRF.set(popLeftRF.right, 0, popLeftRF.right + width, rightRF.top);
        }
    }

    /**
     * Mirror of moveLeftHandle for the high handle: its centre stays between progressLeft +
     * paddingWidth and progressRight, and it pushes the low handle while moving left.
     */
    private synchronized void moveRightHandle(float delta) {
        offset2 += delta;
        if (offset2 >= progressRight - paddingWidth) {
            offset2 = progressRight - paddingWidth;
        } else if (offset2 <= progressLeft) {
            offset2 = progressLeft;
        }
        rightRF.set(offset2, topRF.top, offset2 + paddingWidth * 2, topRF.bottom);
        popRightRF.set(rightRF.left, 0, rightRF.right, rightRF.top + popPadding);

        if (rightRF.left <= leftRF.right - paddingWidth * 0.5f && status == 2 && delta < 0) {
            moveLeftHandle(delta);
        }

        if (popRightRF.left <= popLeftRF.right && status == 2 && delta < 0) {
            updatePopPosition(2);
        }
        if (popRightRF.left > popLeftRF.right && popLeftRF.centerX() < leftRF.centerX() && status == 2 && delta > 0) {
            float width = popLeftRF.right - popLeftRF.left;
            popLeftRF.set(popRightRF.left - width, 0, popRightRF.left, leftRF.top);
        }
    }

    /**
     * Puts the other label flush against the active one, keeping its width. Handle 1 starts the
     * high label at the low label's right edge, handle 2 ends the low label at the high label's
     * left edge, and any other value changes nothing.
     */
    private void updatePopPosition(int handle) {
        float width1 = popLeftRF.right - popLeftRF.left;
        float width2 = popRightRF.right - popRightRF.left;
        float popLeftRight = popLeftRF.right;
        float popRightLeft = popRightRF.left;

        if (handle == 1) {
            popRightRF.set(popLeftRF.right, 0, popLeftRF.right + width2, rightRF.top);
        } else if (handle == 2) {
            popLeftRF.set(popRightRF.left - width1, 0, popRightRF.left, leftRF.top);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Keeps the given list itself rather than a copy. startIndex is used only if it is in range
     * and below endIndex, otherwise 0, and an endIndex past the end becomes the last stop; for
     * example, 25 stops with 22 and 6 select stops 0 and 6.
     */
    public void setValues(List<SeekBarNode> nodes, int startIndex, int endIndex) {
        if (nodes == null || nodes.isEmpty() || nodes.size() < 2) {
            throw new RuntimeException("nodes size must not null and > 1!");
        }
        this.nodes = nodes;
        first = nodes.get(startIndex < nodes.size() && startIndex < endIndex ? startIndex : 0);
        second = nodes.get(endIndex < nodes.size() ? endIndex : nodes.size() - 1);
        updateLayout();
    }
}
