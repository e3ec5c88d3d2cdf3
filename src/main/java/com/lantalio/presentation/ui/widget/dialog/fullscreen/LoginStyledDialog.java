/*
 * Plain Dialog created by LoginDialog with its theme; it keeps a reference to that fragment, and
 * back presses keep the default behaviour.
 */
package com.lantalio.presentation.ui.widget.dialog.fullscreen;

import android.app.Dialog;
import android.content.Context;

final class LoginStyledDialog extends Dialog {
    final LoginDialog dialog;

    LoginStyledDialog(LoginDialog dialog, Context context, int themeResId) {
        super(context, themeResId);
        this.dialog = dialog;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
