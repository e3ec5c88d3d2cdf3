/*
 * Runnable that hides both indicators, then shows the given message in BaseActivity's error
 * indicator, making it the content panel's only view.
 */
package com.lantalio.presentation.ui.activity.base;

import com.lantalio.presentation.ui.widget.load.ErrorInfoIndicator;

final class ShowErrorInfoIndicatorTask implements Runnable {
    final BaseActivity activity;
    final String message;

    ShowErrorInfoIndicatorTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        activity.hideLoadingIndicator();
        activity.hideErrorInfoIndicator();
        // A new indicator is built only when the field is null; building it removes every other
        // view from the panel, while an existing one just gets new text.
        if (activity.errorInfoIndicator == null) {
            activity.errorInfoIndicator = new ErrorInfoIndicator(activity);
            activity.mAreaContentPanel.removeAllViews();
            activity.mAreaContentPanel.addView(activity.errorInfoIndicator);
        }
        activity.errorInfoIndicator.showText(message);
    }
}
