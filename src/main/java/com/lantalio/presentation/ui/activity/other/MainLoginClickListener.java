/*
 * Opens the login screen for a result with request code 5 on every click, without checking whether
 * a user is already logged in.
 */
package com.lantalio.presentation.ui.activity.other;

import android.view.View;

import com.lantalio.hybrid.LoginActivity;

final class MainLoginClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    MainLoginClickListener(MainActivity activity1) {
        activity = activity1;
    }

    public final void onClick(View view) {
        activity.startActivityForResult(LoginActivity.class, null, 5);
    }
}
