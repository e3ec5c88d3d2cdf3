/*
 * Vertical layout that puts a small hint label above a text child. The constructor adds the label
 * first. addView then copies the hint of the next TextView added and attaches a watcher that
 * receives this layout.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.qua.R;

public class TextViewInputLayout extends LinearLayout {

    TextView hintTextView;
    private TextView mTextView;

    public TextViewInputLayout(Context context) {
        this(context, null);
    }

    public TextViewInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintTextView = new TextView(getContext());
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        hintTextView.setTextColor(getResources().getColor(R.color.color_primary));
        // The label is visible only in edit mode; at runtime it starts invisible and still keeps
        // its space.
        if (!hintTextView.isInEditMode()) {
            hintTextView.setVisibility(INVISIBLE);
        } else {
            hintTextView.setVisibility(VISIBLE);
        }
        addView(hintTextView);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof TextView) {
            TextView textView = (TextView) child;
            // The constructor's own addView of hintTextView passes through here first and fills
            // this slot, so only later TextViews take the else branch. Each later TextView
            // replaces mTextView and gets its own watcher.
            if (mTextView == null) {
                mTextView = textView;
            } else {
                mTextView = textView;
                hintTextView.setText(mTextView.getHint() != null ? mTextView.getHint() : "");
                mTextView.addTextChangedListener(new HintVisibilityWatcher(this));
            }
        }
        super.addView(child, index, params);
    }

}
