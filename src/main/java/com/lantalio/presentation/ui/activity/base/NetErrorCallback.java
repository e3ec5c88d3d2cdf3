/*
 * Retry callback that BaseActivity.handleNetError gives to the content panel; a retry calls the
 * activity's onRetry hook.
 */
package com.lantalio.presentation.ui.activity.base;

import com.lantalio.data.callback.PageDataStateDelegate;

final class NetErrorCallback implements PageDataStateDelegate {

    final BaseActivity activity;

    NetErrorCallback(BaseActivity a) {
        activity = a;
    }

    @Override
    public final void onRetry() {
        activity.onRetry();
    }

}
