/*
 * Click handler with the same behavior as ActivityBackListener: each click casts the held Context
 * to Activity and calls onBackPressed on it.
 */
package com.lantalio.hy.hywebview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

final class ContextBackListener implements View.OnClickListener {

    final HyPRWebView webView;
    final Context context;
    ContextBackListener(final HyPRWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        ((Activity)context).onBackPressed();
    }
}
