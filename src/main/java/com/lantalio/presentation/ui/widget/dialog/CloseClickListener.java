/*
 * Dismisses the owning BaseClosableDialog when its close view is clicked.
 */
package com.lantalio.presentation.ui.widget.dialog;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final BaseClosableDialog dialog;

    CloseClickListener(BaseClosableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
