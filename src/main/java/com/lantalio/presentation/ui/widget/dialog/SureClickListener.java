/*
 * Handles the floating dialog's sure button by calling the presenter's onClose and then onSure, in
 * that order.
 */
package com.lantalio.presentation.ui.widget.dialog;

import android.view.View;

final class SureClickListener implements View.OnClickListener {
    final FloatingClosedDialog dialog;

    SureClickListener(FloatingClosedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.presenter.onClose();
        dialog.presenter.onSure();
    }
}
