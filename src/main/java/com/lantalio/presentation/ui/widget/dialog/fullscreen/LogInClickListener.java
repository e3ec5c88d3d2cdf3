/*
 * Opens LoginActivity in log-in mode from the login dialog's host activity and logs the tap.
 */
package com.lantalio.presentation.ui.widget.dialog.fullscreen;

import android.content.Intent;
import android.view.View;

import com.lantalio.hybrid.LoginActivity;
import com.lantalio.utils.LocaleEventLogger;

final class LogInClickListener implements View.OnClickListener {
    final LoginDialog dialog;

    LogInClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(dialog.getActivity(), LoginActivity.class);
        // Type 1 selects log-in; SignUpClickListener sends 2 in the same extra.
        intent.putExtra("log_in_type", 1);
        // Request code 5 is shared with sign-up, so the host's onActivityResult gets both under
        // one code; the dialog is not dismissed here.
        dialog.getActivity().startActivityForResult(intent, 5);
        LocaleEventLogger.logEventWithLocale("LoginDialogLogIn");
    }
}
