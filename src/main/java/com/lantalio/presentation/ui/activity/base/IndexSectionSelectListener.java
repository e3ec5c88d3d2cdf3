/*
 * On an index-bar pick, scrolls IndexActivity's list to that section's first row, puts the
 * matching months label into tvIndicator and reuses touchListener to show it.
 */
package com.lantalio.presentation.ui.activity.base;

import com.lantalio.presentation.ui.widget.IndexSelectListener;

import java.util.List;

final class IndexSectionSelectListener implements IndexSelectListener {
    final IndexActivity activity;
    final List months;

    IndexSectionSelectListener(IndexActivity activity, List months) {
        this.activity = activity;
        this.months = months;
    }

    @Override
    public final void onIndexSelected(int i) {
        int position = activity.adapter.getPositionForSection(i);
        activity.amazingListView.setSelection(position);
        // months must be indexed like the adapter's sections, or the wrong label appears or get
        // throws.
        activity.tvIndicator.setText((CharSequence) months.get(i));
        activity.touchListener.onTouchDown();
    }
}
