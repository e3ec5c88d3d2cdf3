/*
 * Resizes the activity's first content child to the root view's height minus a keyboard height the
 * caller supplies. The constructor captures that child and its FrameLayout params once, and
 * adjustForKeyboard resizes only when the window's visible-frame height differs from the last one
 * recorded.
 */
package com.lantalio.presentation.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可见区域高度变化时，调整内容视图的高度
 */
public final class KeyboardAdjuster {

    private View contentView;

    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    public KeyboardAdjuster(Context context) {
        // Requires an Activity context whose content frame already holds a child with FrameLayout
        // params, otherwise a cast or null access throws.
        FrameLayout content = (FrameLayout) ((Activity) context).findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public final void adjustForKeyboard(int keyboardHeight) {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        if (visibleHeight != lastVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            // For example, a root of 1920 and a keyboard of 800 give a content height of 1120.
            contentLayoutParams.height = rootHeight - keyboardHeight;

            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

}
