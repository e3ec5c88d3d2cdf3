/*
 * Runnable that clears any loading and error indicators and then replaces everything in the
 * content panel with a plain white view.
 */
package com.lantalio.presentation.ui.activity.base;

import android.view.View;

import com.lantalio.qua.R;

final class ShowBlankViewTask implements Runnable {
    final BaseActivity activity;

    ShowBlankViewTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.hideLoadingIndicator();
        activity.hideErrorInfoIndicator();
        View view = new View(activity);
        view.setBackgroundColor(activity.getResources().getColor(R.color.inter_flight_common_white));
        activity.mAreaContentPanel.removeAllViews();
        // -1 is MATCH_PARENT for both width and height, so the blank view fills the panel.
        activity.mAreaContentPanel.addView(view, -1, -1);
    }
}
