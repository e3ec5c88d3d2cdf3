/*
 * One segment of a TabCornerHost. It holds a name label, a content view that is shown only while
 * the segment is selected, normal and selected backgrounds, and an optional red dot drawn in its
 * top-right corner. Backgrounds arrive either as Drawables or as resource ids. setSelectedState
 * prefers the Drawable, falls back to the id, and leaves the background unchanged when neither is
 * set. setSelectedState and setTabName use tvTabName and llBackGroundCenter directly, so both must
 * refer to views before those calls.
 */
package com.lantalio.framework.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.framework.utils.DensityUtils;

public class TabCornerItemView extends LinearLayout {
    protected Context context;
    private String nickName;
    private int index;
    private View layout;
    private TextView tvTabName;
    private LinearLayout llBackGroundCenter;


    /**
     * The dot geometry is fixed in pixels at construction: a 5dp radius and a 2dp inset from the
     * top and right edges.
     */
    private boolean isShowRed;
    private int redRadius;
    private int padding;
    private Paint mRedPaint;

    // 自定义背景
    private Drawable mSelectedDrawable;
    private Drawable mNormalDrawable;

    private final boolean isCheck = false;
    private int layoutId;

    private ColorStateList selectedTextColor = null;
    private ColorStateList normalTextColor = null;

    /**
     * -1 means no resource id; setBackgroundRes with ids fills these.
     */
    private int normalRdsId = -1;
    private int selectResId = -1;


    public TabCornerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        llBackGroundCenter = null;

        isShowRed = false;
        redRadius = DensityUtils.dpToPx(5.0F);
        padding = DensityUtils.dpToPx(2.0F);

    }

    /**
     * Stores the Drawables only, and nothing changes on screen until setSelectedState runs. The
     * parameter order here is selected then normal, the reverse of setBackgroundRes.
     */
    public void setTabBackground(Drawable mSelectedDrawable, Drawable mNormalDrawable) {
        this.mSelectedDrawable = mSelectedDrawable;
        this.mNormalDrawable = mNormalDrawable;
    }


    public final void setSelectedState(boolean selected) {
        if (selected) {
            // A Drawable set through setTabBackground or setBackgroundRes takes precedence over a
            // resource id.
            if (mSelectedDrawable != null) {
                llBackGroundCenter.setBackgroundDrawable(mSelectedDrawable);
            } else if (selectResId != -1) {
                llBackGroundCenter.setBackgroundResource(selectResId);
            }
            // Selecting requires layout to be set, while deselecting accepts a null layout.
            layout.setVisibility(VISIBLE);
            tvTabName.setTextColor(selectedTextColor);
        } else {
            if (mNormalDrawable != null) {
                llBackGroundCenter.setBackgroundDrawable(mNormalDrawable);
            } else if (normalRdsId != -1) {
                llBackGroundCenter.setBackgroundResource(normalRdsId);
            }
            if (layout != null) {
                layout.setVisibility(GONE);
            }
            tvTabName.setTextColor(normalTextColor);
        }
    }

    public void setShowRed() {
        isShowRed = true;
        invalidate();
    }

    public void setUnshowRed() {
        isShowRed = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the dot sits on top of them.
        super.dispatchDraw(canvas);
        if (isShowRed) {
            // The paint is created on the first dot draw and then reused.
            if (mRedPaint == null) {
                mRedPaint = new Paint();
                mRedPaint.setAntiAlias(true);
                mRedPaint.setColor(Color.RED);
            }
            // The center sits radius plus inset in from the top and right edges. For example, with
            // a 10px radius, a 4px inset and a 200px width, the center is (186, 14).
            canvas.drawCircle(getWidth() - redRadius - padding, redRadius + padding, redRadius, mRedPaint);
        }
    }

    /**
     * New backgrounds take effect at once through setSelectedState.
     */
    public void setBackgroundRes(int normalRdsId, int selectResId, boolean isSelected) {
        this.normalRdsId = normalRdsId;
        this.selectResId = selectResId;
        setSelectedState(isSelected);
    }

    public void setBackgroundRes(Drawable mNormalDrawable, Drawable mSelectedDrawable, boolean isSelected) {
        this.mNormalDrawable = mNormalDrawable;
        this.mSelectedDrawable = mSelectedDrawable;
        setSelectedState(isSelected);
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public final String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTabName(CharSequence name) {
        tvTabName.setText(name);
    }

    public void setLayout(View layout) {
        this.layout = layout;
    }

    public final int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


}
