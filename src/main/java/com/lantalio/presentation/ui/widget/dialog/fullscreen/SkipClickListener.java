/*
 * Treats skip like the close icon by clicking that icon in code, so both share the notify-and-log
 * path.
 */
package com.lantalio.presentation.ui.widget.dialog.fullscreen;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    final LoginDialog dialog;

    SkipClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.closeIcon.performClick();
    }
}
