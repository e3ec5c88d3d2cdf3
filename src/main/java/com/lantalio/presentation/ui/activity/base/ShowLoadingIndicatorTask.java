/*
 * Runnable that clears the error and previous loading indicators, then adds a loading indicator to
 * the content panel and shows it.
 */
package com.lantalio.presentation.ui.activity.base;

import com.lantalio.data.callback.CancelCallback;
import com.lantalio.presentation.ui.widget.load.Indicator;

final class ShowLoadingIndicatorTask implements Runnable {
    final BaseActivity activity;
    final boolean cancelable;
    final CancelCallback<Boolean> cancelListener;

    ShowLoadingIndicatorTask(BaseActivity activity) {
        this.activity = activity;
        // This constructor always makes the indicator non-cancelable with no cancel listener.
        cancelable = false;
        cancelListener = null;
    }

    @Override
    public final void run() {
        activity.hideErrorInfoIndicator();
        activity.hideLoadingIndicator();
        if (activity.mLoadingIndicator == null) {
            activity.mLoadingIndicator = new Indicator(activity);
            // Unlike the error tasks, the panel's other views are not removed; the indicator is
            // added alongside them.
            activity.mAreaContentPanel.addView(activity.mLoadingIndicator);
        }
        activity.mLoadingIndicator.setCancelable(cancelable, cancelListener);
        activity.mLoadingIndicator.show();
    }
}
