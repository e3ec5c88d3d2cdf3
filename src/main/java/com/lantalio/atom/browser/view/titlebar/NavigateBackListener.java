/*
 * Click handler for BrowserTitleBar's left area. The stored activity must be a HyWebBaseActivity,
 * since the click casts it and calls navigateBack with false and the source tag "left".
 */
package com.lantalio.atom.browser.view.titlebar;

import android.app.Activity;
import android.view.View;

import com.lantalio.atom.browser.HyWebBaseActivity;

final class NavigateBackListener implements View.OnClickListener {
    final BrowserTitleBar owner;
    final Activity activity;

    NavigateBackListener(BrowserTitleBar owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ((HyWebBaseActivity) activity).navigateBack(false, "left");
    }
}
