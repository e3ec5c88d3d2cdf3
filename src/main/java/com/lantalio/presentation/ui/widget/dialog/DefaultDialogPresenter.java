package com.lantalio.presentation.ui.widget.dialog;

import android.view.View;
import android.view.ViewGroup;

/**
 * Presenter for a FloatingClosedDialog given none: the stock layout, and closing dismisses it.
 */
final class DefaultDialogPresenter implements DialogPresenter {
    private FloatingClosedDialog dialog;

    @Override
    public View createView(ViewGroup container) {
        return null;
    }

    @Override
    public void onClose() {
        dialog.dismiss();
    }

    @Override
    public void attach(FloatingClosedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onSure() {
    }
}
