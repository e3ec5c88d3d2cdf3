/*
 * A keyword search box. It inflates an edit field inside a clickable container with a clear icon
 * and a loading indicator, and it wires click, text-change, focus-change and clear listeners that
 * each receive this view. Two static helpers animate a target's "width" property for 200 ms and
 * flip isNeedAnimation to record which direction ran last. widthStart and widthEnd are captured
 * from measured sizes on the first window-focus change and survive recreation through SavedState.
 */
package com.lantalio.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

/**
 * <pre>
 * Description: 关键词搜索输入控件
 * </pre>
 */
public class SearchEditView extends RelativeLayout {
    @ViewInject(value = R.id.et_country)
    EditText editText;

    @ViewInject(value = R.id.rlt_search)
    RelativeLayout containerLayout;

    @ViewInject(value = R.id.iv_del)
    ImageView clearIcon;

    @ViewInject(value = R.id.pb_loading)
    View progressBar;

    /**
     * Zero means the width is not yet known; onWindowFocusChanged fills only zero values.
     */
    int widthStart;
    int widthEnd;

    View focusView;
    SoftInputListener input;

    // 中文字符及全角标点按两个字符计，超过 25 个字符时截断输入
    static void limitTextLength(EditText text) {
        String content = text.getText().toString();
        int length = 0;
        for (int index = 0; index < content.length(); index++) {
            // Works per UTF-16 char, so each half of a surrogate pair counts as one.
            Character.UnicodeBlock block = Character.UnicodeBlock.of(content.charAt(index));
            boolean isWide = block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                    || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                    || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
            if (isWide) {
                length += 2;
            } else {
                length++;
            }
            if (length > 25) {
                // Drops the character that crossed the limit and everything after it; setSelection
                // keeps the cursor from pointing past the shortened text.
                text.setText(content.substring(0, index));
                text.setSelection(index);
                break;
            }
        }
    }

    static void animateWidthFromStart(SearchEditView view, Object target, int width) {
        // Animates explicitly from widthStart to the given width, then marks that the next
        // animation is still pending.
        ObjectAnimator.ofInt(target, "width", view.widthStart, width).setDuration(200L).start();
        view.isNeedAnimation = false;
    }

    static void animateWidthTo(SearchEditView view, Object target, int width) {
        // With a single value, ObjectAnimator starts from the target's current width through its
        // getter, so the target needs getWidth and setWidth.
        ObjectAnimator.ofInt(target, "width", width).setDuration(200L).start();
        view.isNeedAnimation = true;
    }

    public void setTextAfterChange(TextAfterChangeListener change) {
        this.change = change;
    }

    TextAfterChangeListener change;

    public void setSoftInput(SoftInputListener input) {
        this.input = input;
    }


    public SearchEditView(Context context) {
        this(context, null);
    }


    // 控件的外部设定
    public SearchEditView(Context context, View view, SoftInputListener input, TextAfterChangeListener change) {
        super(context);
        setFocusView(view);
        setSoftInput(input);
        setTextAfterChange(change);
        initView();
    }

    TextWatcher textWatcher;

    public final void setTextWatcher(TextWatcher watcher) {
        this.textWatcher = watcher;
    }

    /**
     * XML path: focusView, input and change stay null until their setters are called.
     */
    public SearchEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Valid only after initView has injected editText.
     */
    public void setEditBackGround(int resId){
        editText.setBackgroundResource(resId);
    }

    public void setContainerBackGround(int resId){
        containerLayout.setBackgroundResource(resId);
    }

    public void setFocusView(View view) {
        this.focusView = view;
        // Making the view focusable in touch mode and requesting focus moves focus onto it.
        this.focusView.setFocusable(true);
        this.focusView.setFocusableInTouchMode(true);
        this.focusView.requestFocus();
    }

    ViewWrapper wrapper;

    private void initView() {
        inflate(getContext(), R.layout.search_edit_view, this);
        ViewInjector.inject(this);
        // Starts true so that the first animation is allowed to run.
        isNeedAnimation = true;
        // Wraps the edit field as a target that exposes a width property for the animators.
        wrapper = new ViewWrapper(editText);

        containerLayout.setOnClickListener(new SearchContainerClickListener(this));
        editText.addTextChangedListener(new SearchTextWatcher(this));
        editText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        clearIcon.setOnClickListener(new ClearClickListener(this));
    }

    public void setProgressBarVisible() {
        progressBar.setVisibility(VISIBLE);
    }

    public void setProgressBarInvisible() {
        progressBar.setVisibility(INVISIBLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs once layout has measured the children. Values already set by setValue or restored
        // from SavedState, such as 300 and 600, are kept instead of being re-measured.
        widthStart = widthStart == 0 ? editText.getMeasuredWidth() : widthStart;
        widthEnd = widthEnd == 0 ? containerLayout.getMeasuredWidth() : widthEnd;
    }

    public void setValue(int _widthStart, int _widthEnd) {
        widthStart = _widthStart;
        widthEnd = _widthEnd;
    }

    boolean isNeedAnimation;

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below; the superclass part is restored
        // before the widths.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setValue(ss.widthStart, ss.widthEnd);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is wrapped first so that the view's own saved state is preserved
        // alongside the two widths.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.setWidthStart(widthStart);
        ss.setWidthEnd(widthEnd);
        return ss;
    }
}
