/*
 * Vertical index bar that turns a list of keys into equal-height TextViews and hands touch
 * handling to an IndexTouchDelegate built with the click and touch listeners. heightPerItem, the
 * bar's height divided by its child count, is recomputed on each size change and is
 * package-visible.
 */
package com.lantalio.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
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

    public void setData(List<CharSequence> list, final IndexClickListener onClickListener, IndexTouchListener onTouchListener) {
        removeAllViews();
        // An empty list leaves the bar with no children and keeps any touch delegate set earlier.
        if (CollectionUtils.isNotEmpty(list)) {
            // Height 0 with weight 1 gives each key an equal share of the bar's height; one params
            // object is shared by all children.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            for (int i = 0; i < list.size(); i++) {
                CharSequence key = list.get(i);
                TextView tv = new TextView(getContext());
                tv.setText(key);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(getResources().getColor(R.color.inter_flight_common_blue));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tv.setLayoutParams(params);
                addView(tv);
            }
            //强制更新高度
            onSizeChanged(0, 0, 0, 0);
            setTouchDelegate(new IndexTouchDelegate(this, new Rect(), this, onClickListener, onTouchListener));
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getHeight() != 0) {
            // A bar 520 px tall with 26 keys gives 20 px per item.
            heightPerItem = (float) getHeight() / (float) getChildCount();
        }

    }
}
