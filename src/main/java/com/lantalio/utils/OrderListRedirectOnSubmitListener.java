/*
 * Cancel button of the status-10 confirm dialog in validateOrderResult: onClick dismisses the
 * dialog, then shows OrderListFragment through view.startFragment instead of submitting the order
 * again.
 */
package com.lantalio.utils;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.contract.OrderFillView;
import com.lantalio.presentation.ui.fragment.OrderListFragment;

final class OrderListRedirectOnSubmitListener implements DialogInterface.OnClickListener {
	final OrderFillView view;

    OrderListRedirectOnSubmitListener( OrderFillView view ) {
        this.view = view;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        dialog.dismiss();
        view.startFragment( OrderListFragment.class );
    }
}
