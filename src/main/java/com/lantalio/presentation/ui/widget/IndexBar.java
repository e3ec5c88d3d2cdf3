/*
 * A vertical strip of equal-height index entries. setData rebuilds one TextView per entry,
 * computes heightPerItem from the current height, and installs an IndexBarTouchDelegate built from
 * this bar, an empty Rect and both listeners. heightPerItem holds the pixel height of one entry
 * and is recomputed on every size change.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantalio.qua.R;
import com.lantalio.tools.CollectionUtils;

import java.util.List;

public class IndexBar extends LinearLayout {

    float heightPerItem;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<CharSequence> data, IndexSelectListener onIndexSelect, IndexBarTouchListener onTouch) {
        removeAllViews();
        // Null or empty data leaves the bar without children and does not replace the touch
        // delegate.
        if (CollectionUtils.isNotEmpty(data)) {
            // One params object is shared by all rows. Zero height with weight 1 splits the bar's
            // height equally among the children.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            for (int i = 0; i < data.size(); i++) {
                CharSequence cs = data.get(i);
                TextView textView = new TextView(getContext());
                textView.setText(cs);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getResources().getColor(R.color.color_primary));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setLayoutParams(params);
                addView(textView);
            }
            //计算heightPerItem
            onSizeChanged(0, 0, 0, 0);

            setTouchDelegate(new IndexBarTouchDelegate(this, new Rect(), this, onIndexSelect, onTouch));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getHeight() != 0) {
            // Example: a height of 520 px with 26 entries gives 20 px per entry.
            heightPerItem = getHeight() / (float) getChildCount();
        }
    }

}
