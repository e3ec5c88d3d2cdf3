/*
 * Adds a tap-to-clear icon on the right side of a text field. initView snapshots the compound
 * drawables and falls back to a gray delete icon when nothing is on the right. It also builds a
 * transparent placeholder of the same size, so hiding the icon swaps drawables without changing
 * the space the text gets. A text watcher shows the icon only while there is text and focus, and
 * onTouchEvent empties the field when a finger lifts over the right padding area. Every focus
 * listener set on the field is wrapped in a ClearEditTextFocusListener together with this view.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lantalio.qua.R;
import com.lantalio.utils.ScreenUtils;

/**
 * An EditText with a "clear" button inside and functionality to use it.
 */
public class ClearEditText extends EditText {

    /** 清空按钮的图片。 */
    private Drawable mRightDrawable;

    /** 清空按钮为空时的，占位图片。 */
    private Drawable mRightEmptyDrawable;


    /** 四个指定位置的drawable。 */
    private Drawable[] drawables;

    public ClearEditText(final Context context) {
        super(context);
        initView();
    }

    public ClearEditText(final Context context, final AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public ClearEditText(final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);
        initView();
    }

    @Override
    public void setOnFocusChangeListener(final View.OnFocusChangeListener f) {
        super.setOnFocusChangeListener(new ClearEditTextFocusListener(this, f));
    }
    /**
     * 初始化。
     */
    private void initView() {

        // This snapshot is reused by setClearIconVisible for slots 0, 1 and 3, so left, top or
        // bottom drawables changed later are replaced by these on the next toggle.
        drawables = getCompoundDrawables();
        mRightDrawable = drawables[2];

        if (!isInEditMode()) {
            if (mRightDrawable == null) {
                // Place an X into the EditText
                mRightDrawable = getResources().getDrawable(R.drawable.ic_del_gray);
                if (mRightDrawable != null) {
                    mRightDrawable.setBounds(0, 0, mRightDrawable.getIntrinsicWidth(),
                            mRightDrawable.getIntrinsicHeight());
                }
                setCompoundDrawables(drawables[0], drawables[1], mRightDrawable,
                        drawables[3]);
            }

            // A freshly created ARGB_8888 bitmap starts fully transparent, so this placeholder
            // draws nothing but still takes up the icon's width. In edit mode the block is
            // skipped, the placeholder stays null, and hiding the icon leaves no right drawable.
            mRightEmptyDrawable = new BitmapDrawable(Bitmap.createBitmap(mRightDrawable.getIntrinsicWidth(),
                    mRightDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888));
            // Copying the bounds keeps the text area the same width whether the real icon or the
            // placeholder is set.
            mRightEmptyDrawable.setBounds(mRightDrawable.getBounds());

            setCompoundDrawablePadding(ScreenUtils.scaleByDesignWidth(20));
        }
        // Passing null still goes through the override above, so the wrapping focus listener is
        // installed even when no caller ever sets one.
        setOnFocusChangeListener(null);
        addTextChangedListener(new ClearEditTextWatcher());
        //清除按钮刚开始不显示。
        setClearIconVisible(false);

    }


    /**
     * 设置清除按钮的可见性。
     */
    public final void setClearIconVisible(boolean visible) {
        setCompoundDrawables(drawables[0], drawables[1],
                visible ? mRightDrawable : mRightEmptyDrawable, drawables[3]);
    }

    /**
     * 文本改变监听。
     */
    private class ClearEditTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(final Editable editable) {

        }

        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int count, final int after) {
            // The icon is shown only while the field has focus and there is text.
            if (!s.toString().isEmpty() && hasFocus()) {
                setClearIconVisible(true);
            } else {
                setClearIconVisible(false);
            }
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0 && hasFocus()) {
            float x = event.getX();
            // The hit zone runs from 5 dp inside the right padding edge to the view's right edge.
            // Example: width 600 px, total right padding 80 px and 5 dp equal to 10 px give a zone
            // of 510 < x < 600.
            boolean clearPressed = x > getWidth() - getTotalPaddingRight() - ScreenUtils.dipToPx(5) && x < getWidth();   //点击在clear按钮上
            if (clearPressed) {
                setText("");
                setClearIconVisible(false);
            }
        }
        // The event always reaches EditText as well, so cursor placement and focus handling still
        // run after a clear.
        return super.onTouchEvent(event);
    }
}
