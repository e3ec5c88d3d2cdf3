/*
 * Click listener that asks the TipIndicator's pageDataStateDelegate to retry, reading the delegate
 * when clicked rather than when built.
 */
package com.lantalio.presentation.ui.widget;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final TipIndicator tipIndicator;

    RetryClickListener(TipIndicator tipIndicator) {
        this.tipIndicator = tipIndicator;
    }

    @Override
    public final void onClick(View view) {
        tipIndicator.pageDataStateDelegate.onRetry();
    }
}
