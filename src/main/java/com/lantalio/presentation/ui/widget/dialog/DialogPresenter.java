/*
 * Contract driven by FloatingClosedDialog: attach, then createView, then onShow; the dialog's
 * clicks call onClose and onSure.
 */
package com.lantalio.presentation.ui.widget.dialog;

import android.view.View;
import android.view.ViewGroup;

public interface DialogPresenter {

    View createView(ViewGroup container);

    void onClose();

    void attach(FloatingClosedDialog dialog);

    void onShow();

    void onSure();

}
