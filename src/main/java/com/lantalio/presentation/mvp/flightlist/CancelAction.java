/*
 * A dialog button listener for an OrderFillPresenter. It ignores which button index was clicked,
 * closes the dialog and hands control back to the presenter's order submission.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

final class CancelAction implements DialogInterface.OnClickListener
{
    final OrderFillPresenter presenter;
    
    CancelAction(final OrderFillPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        // Calls submitInterOrder with false once the dialog has been dismissed.
        this.presenter.submitInterOrder(false);
    }
}
