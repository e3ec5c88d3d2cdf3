/*
 * Click handler for NormalTitleBar's left area. It passes the tap to the hosting activity's
 * standard back handling through onBackPressed.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.app.Activity;
import android.view.View;

final class BackPressListener implements View.OnClickListener {
    final NormalTitleBar owner;
    final Activity activity;

    BackPressListener(NormalTitleBar owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((Activity) activity).onBackPressed();
    }
}
