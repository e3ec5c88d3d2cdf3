/*
 * Reports a click on the login dialog's close icon through LoginDialog.notifyClosed, which informs
 * the host and logs.
 */
package com.lantalio.presentation.ui.widget.dialog.fullscreen;

import android.view.View;

final class CloseIconClickListener implements View.OnClickListener {
    final LoginDialog dialog;

    CloseIconClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        LoginDialog.notifyClosed(dialog);
    }
}
