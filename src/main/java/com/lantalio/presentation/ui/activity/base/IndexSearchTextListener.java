package com.lantalio.presentation.ui.activity.base;

import android.support.v7.widget.dc;

final class IndexSearchTextListener implements dc {
    final IndexActivity activity;

    IndexSearchTextListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a(final String text) {
        if (text.length() == 0) {
            IndexActivity.access$3000(activity, 0);
        } else {
            IndexActivity.access$3000(activity, 1);
        }
        // Filtering runs on the UI thread. The parameter is final so the runnable can capture it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.searchAdapter.filter(text.toString());
            }
        });
        // Every query is reported as handled.
        return true;
    }
}
