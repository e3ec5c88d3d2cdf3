/*
 * Click handler attached to the logout dialog that OrderListSubscriber2 shows: pressing the button
 * opens the login screen through the presenter's view and then dismisses the dialog.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.view.OrderView2;

final class OrderListDialogListener
        implements DialogInterface.OnClickListener
{
    final OrderListPresenter presenter;

    OrderListDialogListener(OrderListPresenter orderlistpresenter)
    {
        presenter = orderlistpresenter;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ((OrderView2)presenter.view).openLogin();
        dialoginterface.dismiss();
    }
}
