/*
 * Opens LoginActivity in sign-up mode from the login dialog's host activity and logs the tap.
 */
package com.lantalio.presentation.ui.widget.dialog.fullscreen;

import android.content.Intent;
import android.view.View;

import com.lantalio.hybrid.LoginActivity;
import com.lantalio.utils.LocaleEventLogger;

final class SignUpClickListener implements View.OnClickListener {
    final LoginDialog dialog;

    SignUpClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(dialog.getActivity(), LoginActivity.class);
        // Type 2 selects sign-up; LogInClickListener sends 1 in the same extra.
        intent.putExtra("log_in_type", 2);
        // Uses the same request code 5 as log-in; the result goes to the host activity, and this
        // dialog is not dismissed here.
        dialog.getActivity().startActivityForResult(intent, 5);
        LocaleEventLogger.logEventWithLocale("LoginDialogSignUp");
    }
}
