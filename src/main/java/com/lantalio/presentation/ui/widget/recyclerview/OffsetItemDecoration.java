/*
 * Decoration base holding an offset value for subclasses; it sets no item offsets itself.
 */
package com.lantalio.presentation.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

public class OffsetItemDecoration extends RecyclerView.ItemDecoration {

    protected int offset;

    public final void setOffset(final int offset) {
        this.offset = offset;
    }

}
