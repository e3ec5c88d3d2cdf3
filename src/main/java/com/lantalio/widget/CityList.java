/*
 * LinearLayout that builds one child view per adapter position instead of a scrolling list:
 * setAdapter clears the layout, creates every item once and attaches an ItemClickHandler holding
 * that position, and the listener from setOnItemClickListener is kept in a field.
 */
package com.lantalio.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class CityList extends LinearLayout {


    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CityList(Context context, AttributeSet attrs,
                    int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public CityList(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CityList(final Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Rebuilds all children on each call and registers no data observer, so it must be called
     * again after the adapter's data changes.
     */
    public void setAdapter(final BaseAdapter adapter) {
        int count = adapter.getCount();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            // Passing null for convertView and parent means no view reuse; each item is created
            // fresh.
            View view = adapter.getView(i, null, null);
            view.setOnClickListener(new ItemClickHandler(this, i));
            addView(view,i);
        }

    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
