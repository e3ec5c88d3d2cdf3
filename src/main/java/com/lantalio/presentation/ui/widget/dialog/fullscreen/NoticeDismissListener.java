/*
 * Dismisses the notice dialog when its root view is tapped, so a tap anywhere on that view closes
 * it.
 */
package com.lantalio.presentation.ui.widget.dialog.fullscreen;

import android.view.View;

final class NoticeDismissListener implements View.OnClickListener {
    final NoticeDialog dialog;

    NoticeDismissListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
