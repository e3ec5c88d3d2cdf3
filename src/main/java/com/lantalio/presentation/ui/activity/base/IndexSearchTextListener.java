package com.lantalio.presentation.ui.activity.base;

import android.support.v7.widget.SearchView;

final class IndexSearchTextListener implements SearchView.OnQueryTextListener {
    final IndexActivity activity;

    IndexSearchTextListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(final String text) {
        if (text.length() == 0) {
            IndexActivity.switchListMode(activity, 0);
        } else {
            IndexActivity.switchListMode(activity, 1);
        }
        // Filtering runs on the UI thread: the presenter's model matches the keyword and fills the
        // search list. The parameter is final so the runnable can capture it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.homeListPresenter.loadList(text);
            }
        });
        // Every query is reported as handled.
        return true;
    }
}
