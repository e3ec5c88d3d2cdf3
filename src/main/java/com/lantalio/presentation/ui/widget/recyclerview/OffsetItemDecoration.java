package com.lantalio.presentation.ui.widget.recyclerview;

import android.support.v7.widget.bs;

public class OffsetItemDecoration extends bs {

    /**
     * Subclasses read offset. setOffset only stores the value and triggers no redraw.
     */
    protected int offset;

    public final void setOffset(final int offset) {
        this.offset = offset;
    }

}
