/*
 * Dialog button handler that validateOrderResult attaches for codes 4, 11, 25 and 36: onClick
 * dismisses the dialog, then shows OrderListFragment through view.startFragment rather than
 * starting an activity.
 */
package com.lantalio.utils;

import android.content.DialogInterface;

import com.lantalio.presentation.mvp.contract.OrderFillView;
import com.lantalio.presentation.ui.fragment.OrderListFragment;

final class OrderListRedirectListener implements DialogInterface.OnClickListener {
	final OrderFillView view;

    OrderListRedirectListener( OrderFillView view ) {
        this.view = view;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which ) {
        dialog.dismiss();
        view.startFragment( OrderListFragment.class );
    }
}
