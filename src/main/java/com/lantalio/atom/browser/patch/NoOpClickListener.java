/*
 * A click listener for views that need one, which ignores every click.
 */
package com.lantalio.atom.browser.patch;

import android.view.View;

/**
 * 无操作的空监听类
 *
 */
public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        //nothing to do
    }
}
