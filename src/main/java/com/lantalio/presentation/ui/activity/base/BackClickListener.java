/*
 * Toolbar back-button click handler: it runs the activity's back navigation, then logs the
 * activity's leave event if one was set.
 */
package com.lantalio.presentation.ui.activity.base;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BackClickListener(BaseActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();

        BaseActivity.logLeftEvent(activity);
    }
}
