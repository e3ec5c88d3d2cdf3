/*
 * A Button that carries a settable index and reports that index as its id.
 */
package com.lantalio.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SegmentedControlButton extends Button {
    private int index = 0;

    public SegmentedControlButton(Context context) {
        super(context);
    }

    public SegmentedControlButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SegmentedControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public int getId() {
        return index;
    }

}
