/*
 * Touch listener that gives the touched view focus on press and release if it lacks it, and
 * returns false so the view still processes the touch itself.
 */
package com.lantalio.hy.hywebview;

import android.view.MotionEvent;
import android.view.View;

final class FocusTouchListener implements View.OnTouchListener {
    final HyWebView webView;

    FocusTouchListener(HyWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
            default:
                break;
        }
        return false;
    }
}
