/*
 * Horizontal list-row layout built in code: a title TextView with an optional icon, an optional
 * right-side TextView, and a trailing arrow. Styled attributes supply the title text, size, color,
 * icon, single-line mode and weights, and they set the right text or hint. After construction the
 * addView override keeps the arrow as the last child, so views added later land before it. The
 * setters mostly forward to the title or to the right-side view, which is created on demand.
 */
package com.lantalio.patch.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.framework.utils.DensityUtils;
import com.lantalio.patch.R;
import com.lantalio.tools.ViewIdGenerator;

public class ItemLayout extends LinearLayout {

    private final TextView mTitle;
    private final TextView mArrow;
    private boolean mIsSingleLine;
    private boolean mShowArrow;
    /**
     * Starts at -2 (no right view) and becomes 1 when a right text or hint attribute is present;
     * the switch below acts only on 1.
     */
    private int mType = -2;
    private View mRightView;

    /**
     * Stays false until the constructor finishes, so the addView calls made during construction
     * take the plain path.
     */
    private boolean mInited = false;

    public ItemLayout(Context context) {
        this(context, null);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // we use stateDependent value override descendant states.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // gravity center_vertical
        setGravity(Gravity.CENTER_VERTICAL);

        // horizontal orientation
        setOrientation(LinearLayout.HORIZONTAL);

        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER_VERTICAL);

        // Attributes are read by index within pub_pat_ItemLayout, so the indices here must follow
        // the declared attribute order.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.pub_pat_ItemLayout);

        // text
        setText(array.getText(2));
        // text size
        final int textSize = array.getDimensionPixelSize(0,
                (int) dpToPx(DEFAULT_TEXT_SIZE_DP));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // text color
        final ColorStateList textColor = array.getColorStateList(1);
        setTextColor(textColor == null ? ColorStateList.valueOf(Color.GRAY) : textColor);

        // icon
        setIcon(array.getDrawable(5));
        // icon padding
        mTitle.setCompoundDrawablePadding((int) array.getDimension(6,
                dpToPx(DEFAULT_ICON_PADDING)));

        // single line (ellipsize)
        setSingleLine(array.getBoolean(3, true));

        // setSingleLine only stores the flag, and this constructor is the only place it is applied
        // to the title, so calling setSingleLine later does not change the title.
        mTitle.setSingleLine(mIsSingleLine);
        if (mIsSingleLine) {
            mTitle.setEllipsize(TextUtils.TruncateAt.END);
        }

        // The title's weight defaults to 1 and the arrow's to 0, so the title takes the spare
        // width and pushes the arrow to the right edge.
        final LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, array.getFloat(
                4, 1.0f));
        addView(mTitle, lp);

        // switch (type)
        // 1 -> text

        final CharSequence rightText = array.getText(9);
        final CharSequence rightHint = array.getText(10);
        if (rightText != null || rightHint != null) {
            mType = 1;
        }

        switch (mType) {
            case 1:
                // This runs before mArrow exists and while mInited is false, so the right view is
                // appended directly after the title and before the arrow.
                setRightText(rightText, rightHint);
                break;

            default:
                break;
        }

        mArrow = new TextView(context);
        int padding = DensityUtils.dpToPx(3);
        mArrow.setPadding(padding,padding,padding,padding);
        mArrow.setText("");
        mArrow.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        mArrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pub_pat_ic_arrow, 0);

        setShowArrow(array.getBoolean(7, true));

        addView(mArrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, array.getFloat(
                8, 0.0f)));

        mInited = true;
        array.recycle();
    }

    /**
     * Re-adding the arrow calls this override again, but it then takes the else branch because the
     * child is mArrow.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // 如果直接将自定义View加到ItemLayout中，则ArrowView在上方
        // 这样就有如下顺序：title -> arrow -> custom view
        // 则将箭头View加到自定义View之后
        if (mInited && !child.equals(mArrow)) {
            // Example: the children are title and arrow (count 2). Adding with index 2 removes the
            // arrow, so the count becomes 1 and min(2,1) = 1 appends the child. An index of -1
            // also appends.
            removeView(mArrow);
            // The arrow was the last child, so an index at the old end appends.
            super.addView(child, Math.min(index, getChildCount()), params);
            super.addView(mArrow);
        } else {
            super.addView(child, index, params);
        }
    }

    private static final int DEFAULT_TEXT_SIZE_DP = 16;
    private static final int DEFAULT_TEXT_COLOR = 0XFF000000;

    private static final int DEFAULT_ICON_PADDING = 5;

    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setRightViewGravity(int gravity) {
        if (mRightView instanceof TextView) {
            ((TextView) mRightView).setGravity(gravity);
        } else if (mRightView instanceof LinearLayout) {
            ((LinearLayout) mRightView).setGravity(gravity);
        }
    }

    public void setIcon(Drawable icon) {
        mTitle.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    public void setIcon(int iconResId) {
        mTitle.setCompoundDrawablesWithIntrinsicBounds(iconResId, 0, 0, 0);
    }

    public void setRightText(CharSequence text, CharSequence hint) {
        setRightText(text, hint, -1, 0, DEFAULT_TEXT_COLOR);
    }

    /**
     * If the current right view is missing or not a TextView, a new TextView with a generated id
     * is built. After construction, addView places it before the arrow.
     */
    public void setRightText(CharSequence text, CharSequence hint, int backgroundResId, int gravity, int rightTextColor) {
        if (mRightView == null || !(mRightView instanceof TextView)) {
            removeView(mRightView);
            mRightView = new TextView(getContext());
            mRightView.setId(ViewIdGenerator.generateViewId());
            addView(mRightView);
        }
        ((TextView) mRightView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // DEFAULT_TEXT_COLOR works as a sentinel that selects the selector color resource, so a
        // caller passing opaque black also gets the selector.
        if (rightTextColor == DEFAULT_TEXT_COLOR) {
            ((TextView) mRightView).setTextColor(getResources().getColorStateList(R.color.pub_pat_button_white_txcolor_selector));
        } else {
            ((TextView) mRightView).setTextColor(rightTextColor);
        }
        ((TextView) mRightView).setText(text);
        // A gravity of 0 selects center_vertical|right.
        if (gravity == 0) {
            ((TextView) mRightView).setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        } else {
            ((TextView) mRightView).setGravity(gravity);
        }

        ((TextView) mRightView).setHint(hint);
        // A backgroundResId of -1 clears the background by passing resource 0.
        if (backgroundResId != -1) {
            ((TextView) mRightView).setBackgroundResource(backgroundResId);
        } else {
            ((TextView) mRightView).setBackgroundResource(0);
        }
    }

    public void setRightText(String text) {
        setRightText(text, null);
    }

    public void setSingleLine(boolean isSingleLine) {
        mIsSingleLine = isSingleLine;
    }

    public void setText(CharSequence text) {
        mTitle.setText(text);
    }

    public void setTextColor(ColorStateList colors) {
        mTitle.setTextColor(colors);
    }

    public void setTextColor(int color) {
        mTitle.setTextColor(color);
    }

    public void setTextSize(float size) {
        mTitle.setTextSize(size);
    }

    public void setTextSize(int unit, float size) {
        mTitle.setTextSize(unit, size);
    }

    public void setTextGravity(int gravity) {
        ((android.widget.LinearLayout.LayoutParams) mTitle.getLayoutParams()).gravity = gravity;
    }

    public void setShowArrow(boolean showArrow){
        mShowArrow = showArrow;
        mArrow.setVisibility(mShowArrow ? VISIBLE : GONE);
    }

    /**
     * Children are enabled or disabled first, because the layout blocks descendant focus and each
     * child draws its own enabled state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

}
