package com.lantalio.presentation.ui.activity.flight;

import android.text.TextUtils;
import android.view.View;

/**
 * Runs once the warm tip has a line count: a multi-line tip collapses to one line, and the header
 * click shows it whole.
 */
final class WarmTipCollapseTask implements Runnable {
    final OrderFillActivity activity;

    WarmTipCollapseTask(OrderFillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.tvWarmTip.getLineCount() > 1) {
            activity.tvWarmTip.setMaxLines(1);
            activity.tvWarmTip.setEllipsize(TextUtils.TruncateAt.END);
            activity.expandingWarmTipImage.setVisibility(View.VISIBLE);
        }
    }
}
