/*
 * Click handler for BrowserTitleBar's right area; taps there are accepted but have no effect.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
    final BrowserTitleBar owner;

    NoopClickListener(BrowserTitleBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

    }
}
