/*
 * Click handler for the rights title bar's left area: each click calls the host activity's
 * onBackPressed, whatever the left button shows.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private Activity activity;

    BackClickListener(RightsTitleBar titleBar,Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
            activity.onBackPressed();
    }
}
