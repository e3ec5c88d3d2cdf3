/*
 * Runnable that, when an error indicator exists, removes it from the content panel, clears its
 * delegate and nulls the field, so the next show builds a new one.
 */
package com.lantalio.presentation.ui.activity.base;

final class RemoveErrorInfoIndicatorTask implements Runnable {
    final BaseActivity activity;

    RemoveErrorInfoIndicatorTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.errorInfoIndicator != null) {
            activity.mAreaContentPanel.removeView(activity.errorInfoIndicator);
            activity.errorInfoIndicator.clearDelegate();
            activity.errorInfoIndicator = null;
        }
    }
}
