/*
 * Each time the popup window closes, sets the activity window's alpha back to 1f, which is fully
 * opaque.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.widget.PopupWindow;

import com.lantalio.utils.WindowSpanUtils;

final class OrderDetailDismissListener implements PopupWindow.OnDismissListener {

    final OrderDetailActivity activity;

    OrderDetailDismissListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        WindowSpanUtils.setWindowAlpha(activity.getWindow(), 1f);
    }
}
