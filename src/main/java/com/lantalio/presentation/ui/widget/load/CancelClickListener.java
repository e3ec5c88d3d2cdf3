/*
 * Click handler for an Indicator's close area: it hides the owner unless a cancel callback is set
 * and its onCancel returns false, which vetoes the close.
 */
package com.lantalio.presentation.ui.widget.load;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final Indicator owner;

    CancelClickListener(Indicator owner) {
        this.owner = owner;
    }


    @Override
    public final void onClick(final View v) {
        if (owner.cancelIndicateHandler != null && !owner.cancelIndicateHandler.onCancel()) {
            return;
        }
        owner.hide();
    }
}
