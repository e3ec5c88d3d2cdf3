/*
 * Lays out every view an adapter produces as a direct child of this LinearLayout, with no row
 * recycling. setAdapter clears the existing children and rebuilds them, giving each one a
 * CityItemClickListener made from this layout and the row's position; setOnItemClickListener
 * stores a SelectionMarker in a field.
 */
package com.lantalio.presentation.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class CityList extends LinearLayout {
	
	private Context mContext;
	
    private SelectionMarker mOnItemClickListener;
	
    public CityList(Context paramContext) {
        super(paramContext);
        this.mContext = paramContext;
    }

    public CityList(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.mContext = paramContext;
    }

    @TargetApi(11)
    public CityList(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.mContext = paramContext;
    }

    public void setAdapter(BaseAdapter paramAdapter) {
        // The count is read once before the rebuild, so an adapter with zero items leaves the
        // layout empty after removeAllViews.
        int j = paramAdapter.getCount();
        removeAllViews();
        for (int i = 0; i < j; i++) {
            // A null convertView makes the adapter build a new view for every position, since
            // nothing is reused.
            View localView = paramAdapter.getView(i, null, null);
            localView.setOnClickListener(new CityItemClickListener(this,i));
            addView(localView, i);
        }
    }

    public void setOnItemClickListener(SelectionMarker paramOnItemClickListener) {
        this.mOnItemClickListener = paramOnItemClickListener;
    }
}
