/*
 * Runnable that hides the loading indicator and shows a message with a PageDataStateDelegate in
 * BaseActivity's error indicator, creating it as the panel's only view when none exists.
 */
package com.lantalio.presentation.ui.activity.base;

import com.lantalio.data.callback.PageDataStateDelegate;
import com.lantalio.presentation.ui.widget.load.ErrorInfoIndicator;

final class ShowErrorInfoWithCallbackTask implements Runnable {
    final BaseActivity activity;
    final String message;
    final PageDataStateDelegate callback;

    ShowErrorInfoWithCallbackTask(BaseActivity activity, String message,
                                  PageDataStateDelegate callback) {
        this.activity = activity;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The error indicator is not hidden first here, so an existing one is kept and only its
        // text and delegate are replaced.
        activity.hideLoadingIndicator();
        if (activity.errorInfoIndicator == null) {
            activity.errorInfoIndicator = new ErrorInfoIndicator(activity);
            activity.mAreaContentPanel.removeAllViews();
            activity.mAreaContentPanel.addView(activity.errorInfoIndicator);
        }
        activity.errorInfoIndicator.showTextWithDelegate(message, callback);
    }
}
