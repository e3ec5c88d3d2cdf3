/*
 * Draws a range selector over a list of SeekBarNode values with two draggable handles and reports
 * the selected pair to a ValueChangedListener. onSizeChanged derives all geometry from the view
 * size, then layoutRects places each handle at its node's slot. Touches go through a
 * GestureDetector: onDown picks the handle (status), and onScroll moves it freely, pushing the
 * other handle when they come within two slots. onDraw maps the handle positions back to nodes and
 * notifies the listener, and on release onTouchEvent snaps both handles to those nodes. first,
 * second, offset1, offset2 and the handle rects must stay in step, and clampNodes keeps first
 * before second.
 */
package com.lantalio.widget.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lantalio.Styleables;
import com.lantalio.bean.manager.SeekBarNode;
import com.lantalio.utils.DisplayUtils;
import com.lantalio.qua.R;

import java.util.ArrayList;
import java.util.List;

public class DoubleSeekBar extends View implements GestureDetector.OnGestureListener{

    public void setOnValueChangedlistener(ValueChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Called from every onDraw with the current nodes, so it also fires on redraws where nothing
     * changed; when null, nothing is notified.
     */
    private ValueChangedListener listener;

    public DoubleSeekBar(Context context) {
        super(context);
        // With no attributes, all three drawables are null here, so initView loads the built-in
        // defaults.
        initView();
    }

    private static final int DURATION = 2;

    // 添加上手势识别功能
    private GestureDetector gestureScanner = null;

    //整个视图的高度
    private float totalHeight;
    //整个视图的宽度
    private float totalWidth;

    //整个Bar的高度
    private float topHeight;

    //两头高度的尺寸
    private float centerHeight;
    //节点底部高度
    private float bottomHeight;

    //上方/下方选择Bar的宽度
    private float paddingWidth;

    // 上方选中色/下方选择Bar
    private RectF topRF;
    private RectF bottomRF;
    private RectF leftRF;
    private RectF rightRF;

    private RectF popLeftRF;
    private RectF popRightRF;

    private NinePatch popNinePatch;

    private Drawable progressBg;
    private Drawable line_selected;
    private Drawable seekBarHandler;

    private float barTopOffset;
    private float popExtraHeight;

    private List<SeekBarNode> nodes;

    private TextPaint paint;
    
    //节点间的间距
    private float average;
    //左边的坐标
    private float offset1;
    //右边的坐标
    private float offset2;
    
    /**
     * The nodes under the left and right handles. onDraw reassigns them from the handle positions,
     * setValues sets them directly, and clampNodes keeps first before second in list order.
     */
    private SeekBarNode first;
    private SeekBarNode second;

    /**
     * 可拖拽点的状态
     * none    ： 无
     * left  ：左侧可拖拽点
     * right ：右侧可拖拽点
     */
    private int status = -1;

    private float progressBarTop;
    private float progressBarBottom;

    private float selectBarTop;
    private float selectBarBottom;


    public DoubleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute index 0 is the track, 1 the handle and 2 the selected segment; any missing one
        // falls back to a default in initView.
        TypedArray a = context.obtainStyledAttributes(attrs,
                Styleables.QSeekBar);
        progressBg = a.getDrawable(0);
        line_selected = a.getDrawable(2);
        seekBarHandler = a.getDrawable(1);
        initView();
        a.recycle();
    }

    private void initView() {
        gestureScanner = new GestureDetector(getContext(), this);
        // These hold 5dp and 0dp. barTopOffset shifts both bars down; popExtraHeight adds nothing to
        // the height of the pop rects.
        barTopOffset = DisplayUtils.dpToPx(getContext(), 5);
        popExtraHeight = DisplayUtils.dpToPx(getContext(), 0);

        if (progressBg == null)
            progressBg = getResources().getDrawable(
                    R.drawable.double_seekbar_line);

        if (line_selected == null)
            line_selected = getResources().getDrawable(
                    R.drawable.double_seekbar_line_selected);

        if (seekBarHandler == null)
            seekBarHandler = getResources().getDrawable(
                    R.drawable.double_seekbar_handler);

        Bitmap bp = BitmapFactory.decodeResource(getResources(),
                R.drawable.blue_pop);

        popNinePatch = new NinePatch(bp, bp.getNinePatchChunk(), null);

        topRF = new RectF();
        bottomRF = new RectF();
        leftRF = new RectF();
        rightRF = new RectF();
        popLeftRF = new RectF();
        popRightRF = new RectF();

        TextView temp = new TextView(getContext());
        // Reuses the text paint of a TextView created only for this; the 14dp size set here is
        // reset to 12dp on every onDraw.
        paint = temp.getPaint();
        paint.setAntiAlias(true);
        paint.setColor(0xFF000000);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.dpToPx(getContext(), 14));

        // Default nodes until setValues supplies a real list.
        nodes = new ArrayList<SeekBarNode>();
        first = new SeekBarNode(0, "0km");
        second = new SeekBarNode(100, "100km");
        nodes.add(first);
        nodes.add(second);

        // Runs before any size is known, so with totalWidth 0 every slot is 0 wide until
        // onSizeChanged lays the rects out again.
        layoutRects();

    }

    private void layoutRects() {
        // Slot width between nodes. The handles take 4 paddings of width (two handles, each 2
        // paddings wide). For example, width 400, padding 35 and 5 nodes give (400 - 140) / 4 =
        // 65.
        average = (totalWidth - paddingWidth * 4) / (nodes.size() - 1);
        topRF.set(0, 0, totalWidth, topHeight);
        bottomRF.set(paddingWidth, topRF.bottom, totalWidth - paddingWidth,
                totalHeight);

        //修复异常状态
        clampNodes();
        offset1 = average * nodes.indexOf(first);
        // The right handle is shifted by one handle width. With the numbers above, index 4 gives
        // 65 * 4 + 70 = 330, so its rect runs from 330 to 400.
        offset2 = average * nodes.indexOf(second) + paddingWidth * 2;
        leftRF.set(offset1, topRF.top, offset1 + paddingWidth * 2, topRF.bottom);
        rightRF.set(offset2, topRF.top, offset2 + paddingWidth * 2,
                topRF.bottom);
        popRightRF.set(rightRF.left, 0f, rightRF.right, rightRF.top
                + popExtraHeight);
        popLeftRF.set(leftRF.left, 0f, leftRF.right, leftRF.top + popExtraHeight);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        /**
         * 画笔设置
         */
        paint.setColor(0xFF000000);
        paint.setTextSize(DisplayUtils.dpToPx(getContext(), 12));

        progressBg.setBounds((int) (paddingWidth / 2), (int) progressBarTop,
                (int) (totalWidth - paddingWidth / 2), (int) progressBarBottom);
        progressBg.draw(canvas);

        // Integer truncation maps a handle back to the node at or left of it; for example, a left
        // edge of 100 / 65 = 1.53 gives index 1.
        first  = nodes.get((int) (leftRF.left/average));
        // topHeight equals two paddings, so this test matches the right limit in moveRightHandle.
        // At that exact spot the last node is taken directly, so float error in the division
        // cannot truncate it to the one before.
        second = Math.abs(totalWidth - topHeight - rightRF.left) < 0.000001?nodes.get(nodes
				.size() - 1): nodes.get((int) ((rightRF.left - paddingWidth*2)/average));

        // Clamped before notifying, so the listener never gets a first at or after second.
        clampNodes();
        if (listener != null){
            listener.onValueChanged(first, second);
        }

        // Places the label baseline below the centre of bottomRF by the width of "x".
        float textY = bottomRF.centerY() + paint.measureText("x");
        for (int i = 0; i < nodes.size(); i++) {
            if (showNodeDot)
                canvas.drawCircle(i * average + paddingWidth, bottomRF.top,
                        4, paint);
            if (showNodeText)
                canvas.drawText(nodes.get(i).getShowName(), i * average
                        + paddingWidth, textY, paint);
        }

        // The selected segment runs between the two handle centres.
        line_selected.setBounds((int) leftRF.centerX(),
                (int) selectBarTop, (int) rightRF.centerX(),
                (int) selectBarBottom);
        line_selected.draw(canvas);

        // The held handle is drawn with state_pressed and the other with state_empty. Tips are
        // drawn in every branch when showNodeTip is set.
        if (status == 1) {
            seekBarHandler.setState(new int[] { android.R.attr.state_pressed });
            seekBarHandler.setBounds((int) leftRF.left, (int) leftRF.top,
                    (int) leftRF.right, (int) leftRF.bottom);
            seekBarHandler.draw(canvas);

            seekBarHandler.setState(new int[] { android.R.attr.state_empty });
            seekBarHandler.setBounds((int) rightRF.left, (int) rightRF.top,
                    (int) rightRF.right, (int) rightRF.bottom);
            seekBarHandler.draw(canvas);
            if (showNodeTip){
                canvas.drawText(first.getShowName(), popLeftRF.centerX(),
                        popLeftRF.centerY(), paint);
                canvas.drawText(second.getShowName(), popRightRF.centerX(),
                        popRightRF.centerY(), paint);
            }

        } else if (status == 2) {
            seekBarHandler.setState(new int[] { android.R.attr.state_empty });
            seekBarHandler.setBounds((int) leftRF.left, (int) leftRF.top,
                    (int) leftRF.right, (int) leftRF.bottom);
            seekBarHandler.draw(canvas);
            seekBarHandler.setState(new int[] { android.R.attr.state_pressed });
            seekBarHandler.setBounds((int) rightRF.left, (int) rightRF.top,
                    (int) rightRF.right, (int) rightRF.bottom);
            seekBarHandler.draw(canvas);

            if (showNodeTip){
                canvas.drawText(first.getShowName(), popLeftRF.centerX(),
                        popLeftRF.centerY(), paint);
                canvas.drawText(second.getShowName(), popRightRF.centerX(),
                        popRightRF.centerY(), paint);
            }

        } else {
            seekBarHandler.setState(new int[] { android.R.attr.state_empty });
            seekBarHandler.setBounds((int) leftRF.left, (int) leftRF.top,
                    (int) leftRF.right, (int) leftRF.bottom);
            seekBarHandler.draw(canvas);
            seekBarHandler.setState(new int[] { android.R.attr.state_empty });
            seekBarHandler.setBounds((int) rightRF.left, (int) rightRF.top,
                    (int) rightRF.right, (int) rightRF.bottom);
            seekBarHandler.draw(canvas);
            if (showNodeTip){
                canvas.drawText(first.getShowName(), popLeftRF.centerX(),
                        popLeftRF.centerY(), paint);
                canvas.drawText(second.getShowName(), popRightRF.centerX(),
                        popRightRF.centerY(), paint);
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        totalHeight = h;
        // Everything but 35dp goes to the bar. topHeight takes 70% of it, and paddingWidth is half
        // of topHeight, so each handle is exactly topHeight wide; for example, centerHeight 100
        // gives handles 70 wide.
        centerHeight = h - DisplayUtils.dpToPx(getContext(), 35);
        totalWidth = w;

        topHeight = centerHeight * 0.7f;
        bottomHeight = centerHeight * 0.3f;

        paddingWidth = topHeight / 2;

        // The track and the selected segment share one band, from 15% to 19% of centerHeight below
        // barTopOffset.
        progressBarTop = barTopOffset + centerHeight * 0.15f;
        progressBarBottom = barTopOffset + centerHeight * 0.19f;

        selectBarTop = barTopOffset + centerHeight * 0.15f;
        selectBarBottom = barTopOffset + centerHeight * 0.19f;

        // Handles are placed again for the new width before the next draw.
        layoutRects();

        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Moves first back until it comes before second. For example, with 5 nodes, first at 3 and
     * second at 2 end as first 1 and second 2. When first reaches index 0, the pair resets to
     * nodes 0 and 1, so the list needs at least two nodes.
     */
    private void clampNodes(){
        if (nodes == null || nodes.size() == 0) {
            return;
        }

        // Covers a first that is not in the current list, such as after the list is replaced.
        if (nodes.indexOf(first) < 0) {
            first = nodes.get(0);
        }

        // A second not in the list has index -1, so this loop runs until the pair resets to the
        // first two nodes.
        while (nodes.indexOf(first) >= nodes.indexOf(second)) {
            if (nodes.indexOf(first) > 0) {
                first = nodes.get(nodes.indexOf(first) - 1);
            }

            if (nodes.indexOf(first) <= 0) {
                first = nodes.get(0);
                second = nodes.get(1);
            }
        }

        while (nodes.indexOf(second) > nodes.size() - 1) {
            second = nodes.get(nodes.size() - 1);
            this.clampNodes();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector, whose onDown and onScroll choose and move the handle.
        gestureScanner.onTouchEvent(event);
        if ((event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) && status != -1){
            // 归正
            this.clampNodes();
            // Snaps both handles to the nodes that onDraw derived from the drag, using the same
            // formulas as layoutRects.
            offset1 = average * nodes.indexOf(first);
            offset2 = average * nodes.indexOf(second) + paddingWidth * 2;
            leftRF.set(offset1, topRF.top, offset1 + paddingWidth * 2, topRF.bottom);
            rightRF.set(offset2, topRF.top, offset2 + paddingWidth * 2,
                    topRF.bottom);
            popRightRF.set(rightRF.left, 0f, rightRF.right, rightRF.top
                    + popExtraHeight);
            popLeftRF.set(leftRF.left, 0f, leftRF.right, leftRF.top + popExtraHeight);
            invalidate();
            status = -1;
        }

        // Always true, so the view keeps receiving the whole gesture.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A press outside both handles sets status to -1, so scrolling does nothing and the
        // release does not snap.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.leftRF.contains(e.getX(), e.getY())) {
                status = 1;
            } else if (this.rightRF.contains(e.getX(), e.getY())) {
                status = 2;
            } else {
                status = -1;
            }
            invalidate();
        }

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY)
    {
        if (1 == status){
            // GestureDetector reports distanceX as the previous x minus the current x, so it is
            // negated to follow the finger.
            this.moveLeftHandle(-distanceX);
        } else if (2 == status){
            this.moveRightHandle(-distanceX);
        }
        invalidate();
        return false;
    }

    private synchronized void moveLeftHandle(float distanceX){
        offset1 += distanceX;

        // The left handle is kept between 0 and two slots short of the end. With the numbers above
        // that is 0 to 260 - 130 = 130, which is node index 2 of 5.
        if (offset1 >= (totalWidth - paddingWidth * 4) - 2 * average) {
            offset1 = (totalWidth - paddingWidth * 4) - 2 * average;
        }
        if (offset1 <= 0) {
            offset1 = 0;
        }

        leftRF.set(offset1, topRF.top, offset1 + paddingWidth * 2, topRF.bottom);
        popLeftRF.set(leftRF.left, 0f, leftRF.right, leftRF.top + popExtraHeight);

        // 左侧控制点越过右侧，则右侧控制点顺推
        if (leftRF.right >= rightRF.left - average * 2
                && status == 1 && distanceX > 0)
            {
            this.moveRightHandle(distanceX);
            }
    }

    private synchronized void moveRightHandle(float distanceX){
        offset2 += distanceX;

        // The right handle is kept between two paddings plus two slots and the right edge. With
        // the numbers above that is 200 to 330, which is node index 2 to 4.
        if (offset2 >= (totalWidth - paddingWidth * 2)) {
            offset2 = totalWidth - paddingWidth * 2;
        } else if (offset2 <= paddingWidth * 2 + average * 2) {
            offset2 = paddingWidth * 2 + average * 2;
        }
        if (offset2 > totalWidth - paddingWidth * 2) {
            offset2 = totalWidth - paddingWidth * 2;
        }

        rightRF.set(offset2, topRF.top, offset2 + paddingWidth * 2,
                topRF.bottom);
        popRightRF.set(rightRF.left, 0f, rightRF.right, rightRF.top
                + popExtraHeight);

        // 右侧控制点越过左侧，则左侧控制点倒退
        if (rightRF.left <= leftRF.right + average*2 && status ==2 && distanceX < 0){
            moveLeftHandle(distanceX);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Needs at least two nodes. startIndex falls back to 0 when it is past the end or not below
     * endIndex, and endIndex is capped at the last node. With 5 nodes, (3, 2) gives 0 and 2, and
     * (1, 9) gives 1 and 4. Negative indexes are not adjusted.
     */
    public void setValues(List<SeekBarNode> nodes, int startIndex, int endIndex){
        if (nodes == null || nodes.isEmpty() || nodes.size() < 2) {
            throw new RuntimeException("nodes size must not null and > 1!");
        }
        this.nodes = nodes;
        startIndex = startIndex >= nodes.size() || startIndex >= endIndex ? 0 : startIndex;
        endIndex = endIndex >= nodes.size() ? nodes.size() - 1 : endIndex;

        this.first = nodes.get(startIndex);
        this.second = nodes.get(endIndex);
        layoutRects();
    }

    /**
     * All three flags start false, so onDraw skips the dots, the node labels and the tips.
     */
    private boolean showNodeDot;
    private boolean showNodeText;
    private boolean showNodeTip = false;
}
