/*
 * A LinearLayout that always lays out vertically; the one-argument constructor passes null
 * attributes, so both paths set the orientation after super.
 */
package com.lantalio.widget.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FilterCommonCheckView extends LinearLayout{
	
	public FilterCommonCheckView(Context context) {
	    this(context,null);
	}
	
	public FilterCommonCheckView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.setOrientation(LinearLayout.VERTICAL);
    }
}
