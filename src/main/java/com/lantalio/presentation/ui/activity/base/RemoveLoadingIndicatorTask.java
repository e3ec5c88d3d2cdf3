/*
 * Runnable that, when a loading indicator exists, removes it from the content panel, hides it,
 * drops its cancel handler and nulls the field, so the next show creates a fresh one.
 */
package com.lantalio.presentation.ui.activity.base;

final class RemoveLoadingIndicatorTask implements Runnable {
    final BaseActivity activity;

    RemoveLoadingIndicatorTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.mLoadingIndicator != null) {
            activity.mAreaContentPanel.removeView(activity.mLoadingIndicator);
            activity.mLoadingIndicator.hide();
            activity.mLoadingIndicator.clearCancelHandler();
            activity.mLoadingIndicator = null;
        }
    }
}
