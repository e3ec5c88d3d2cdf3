/*
 * On a click, opens the login screen for a result with request code 5, but only when UserManager
 * reports that no user is logged in; otherwise the click does nothing.
 */
package com.lantalio.presentation.ui.activity.other;

import android.view.View;

import com.lantalio.hybrid.LoginActivity;
import com.lantalio.utils.UserManager;

final class LoginCheckClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    LoginCheckClickListener(MainActivity activity1) {
        activity = activity1;
    }

    public final void onClick(View view) {
        UserManager.getInstance();
        if (!UserManager.isLoggedIn()) {
            activity.startActivityForResult(LoginActivity.class, null, 5);
        }
    }
}
