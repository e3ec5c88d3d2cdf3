/*
 * EditText whose right compound drawable acts as a clear button: init saves the four compound
 * drawables, keeps the right one and hides it, then a focus listener and a text watcher toggle it
 * through setRightDrawableVisible, and a touch released inside the icon's area empties the text.
 */
package com.lantalio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * EditText with a right-side clear icon. The icon shows only while focused and holding text.
 */
public class ClearEditText extends EditText {



    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * 删除图标对象
     */
    private Drawable mRightDrawable;

    /**
     * 初始化，拿到删除图标对象，然后设置EditText 焦点变化的监听，以及text变化的监听
     */
    private void init() {
        // Snapshot taken once; setRightDrawableVisible always puts back this array's left, top and
        // bottom entries, replacing any set elsewhere later.
        drawables = getCompoundDrawables();
        // 取得right位置的Drawable
        //即我们放在右边的删除图标
        mRightDrawable = drawables[2];
        setOnFocusChangeListener(new FocusChangeHandler());
        addTextChangedListener(new TextWatcherHandler());
        // 默认设置隐藏图标
        setRightDrawableVisible(false);
    }


    private Drawable[] drawables;
    /**
     * 点击删除图标时清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The icon lies between the end of the text area and the right padding: with width
                // 400, paddingRight 10 and total right padding 58, a release with x between 342
                // and 390 clears the text.
                if (event.getX() > getWidth()
                        - getTotalPaddingRight()
                        && (event.getX() < ((getWidth() - getPaddingRight())))) {
                    // 点在右侧图标区域内，清空文字
                    setText("");
                    setRightDrawableVisible(false);
                }
        }
        // Reached for every touch, including a clear, so the usual EditText touch handling still
        // runs.
        return super.onTouchEvent(event);
    }


    /**
     * 设置删除图标的显示与隐藏
     *
     * @param visible
     */
    public final void setRightDrawableVisible(boolean visible) {
        // setCompoundDrawables uses the bounds the drawables already carry, so the restored icon
        // keeps its earlier size.
        Drawable right = visible? mRightDrawable: null;
        setCompoundDrawables(drawables[0], drawables[1],
                right, drawables[3]);
    }

    /**
     * 根据输入内容是否为空显示或隐藏删除图标
     */
    private class TextWatcherHandler implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            // The icon is shown only while the field has focus and there is text.
            if (text!= null && !text.isEmpty() && hasFocus()) {
                //当输入结束后判断是否显示右边x按钮
                setRightDrawableVisible(true);
            } else {
                //隐藏
                setRightDrawableVisible(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    private class FocusChangeHandler implements OnFocusChangeListener{

        @Override
        /**
         * 针对于内容是否为空做对应的处理
         */
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                // Regaining focus with existing text shows the icon at once, without waiting for a
                // text change.
                setRightDrawableVisible(ClearEditText.this.getText().toString().length() >0);
            } else {
                setRightDrawableVisible(false);
            }
        }
    }
}
