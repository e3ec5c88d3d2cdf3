/*
 * Refresh-button handler that passes each click to the owning ErrorInfoIndicator's current
 * delegate through onRetry, reading the field when the click arrives.
 */
package com.lantalio.presentation.ui.widget.load;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final ErrorInfoIndicator owner;

    RefreshClickListener(ErrorInfoIndicator owner) {
        this.owner = owner;
    }


    @Override
    public final void onClick(final View v) {
        owner.pageDataStateDelegate.onRetry();
    }
}
