/*
 * Touch delegate for IndexBar that maps each touch event's Y position to a child index and reports
 * it to the IndexSelectListener, so dragging along the bar keeps selecting entries. While the bar
 * is pressed it takes the text_color_dbdbdb color. The optional IndexBarTouchListener is notified
 * on press and release.
 */
package com.lantalio.presentation.ui.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import com.lantalio.qua.R;

final class IndexBarTouchDelegate extends TouchDelegate {
    final IndexBar indexBar;
    final IndexSelectListener indexListener;
    final IndexBarTouchListener touchListener;

    IndexBarTouchDelegate(IndexBar indexBar, Rect rect, View view, IndexSelectListener indexSelectListener, IndexBarTouchListener indexBarTouchListener) {
        super(rect, view);
        this.indexBar = indexBar;
        this.indexListener = indexSelectListener;
        this.touchListener = indexBarTouchListener;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The index is Y divided by heightPerItem, truncated; for example, Y 130 with
        // heightPerItem 40 gives 3. Negative Y and indexes at or past the child count are not
        // reported, so dragging off either end selects nothing.
        if (motionEvent.getY() >= 0.0f) {
            int y = (int) (motionEvent.getY() / indexBar.heightPerItem);
            if (y < indexBar.getChildCount()) {
                indexListener.onIndexSelected(y);
            }
        }
        // Cancel restores the white background like up, so the highlight clears when a gesture is
        // interrupted.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                indexBar.setBackgroundColor(indexBar.getResources().getColor(R.color.text_color_dbdbdb));
                if (touchListener != null) {
                    touchListener.onTouchDown();
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                indexBar.setBackgroundColor(-1);
                if (touchListener != null) {
                    touchListener.onTouchUp();
                    break;
                }
                break;
        }
        // Returns true for every event, reporting it as handled wherever it lands.
        return true;
    }
}
