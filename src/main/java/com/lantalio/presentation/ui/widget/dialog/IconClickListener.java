/*
 * Forwards a click on the floating dialog's close icon to its presenter's onClose; it does not
 * call dismiss itself.
 */
package com.lantalio.presentation.ui.widget.dialog;

import android.view.View;

final class IconClickListener implements View.OnClickListener {
    final FloatingClosedDialog dialog;

    IconClickListener(FloatingClosedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.presenter.onClose();
        DialogPresenter presenter = dialog.presenter;
    }
}
