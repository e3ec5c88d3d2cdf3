/*
 * Page listener attached to BrowserTitleBar's web view. Only title events matter: each page title
 * is copied into the bar's text view and its title field.
 */
package com.lantalio.atom.browser.view.titlebar;

import android.text.TextUtils;

import com.lantalio.hy.bridge2.PageListener;

final class TitleUpdateListener implements PageListener {
    final BrowserTitleBar owner;

    TitleUpdateListener(BrowserTitleBar owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageStarted() {
    }

    @Override
    public final void onPageFinished(String url) {
    }

    @Override
    public final void onReceivedError(String errorCode) {
    }

    @Override
    public final void onTitleReceived(String title) {

        // An empty or null title keeps the previous text on screen, yet the title field still
        // records it.
        if (!TextUtils.isEmpty(title)) {
            owner.titleText.setText(title);
        }
        owner.title = title;
    }
}
