/*
 * Handler for the decoration's delayed redraw messages: on each message it invalidates the owner's
 * RecyclerView only when PositionTracker reports the adapter's last position as the last visible
 * one, so the redraw loop stops once the end of the list leaves the screen.
 */
package com.lantalio.presentation.ui.widget.recyclerview;

import android.os.Handler;
import android.os.Message;

final class InvalidateHandler extends Handler {
    final InvalidatingItemDecoration owner;

    InvalidateHandler(InvalidatingItemDecoration owner) {
        this.owner = owner;
    }


    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        if (owner.recyclerView != null && owner.recyclerView.getAdapter() != null && PositionTracker.getLastVisiblePosition(owner.recyclerView.getLayoutManager()) == owner.recyclerView.getAdapter().getItemCount() - 1) {
            //仅当末尾ItemView滚动到可视区时执行刷新
            owner.recyclerView.invalidate();
        }
    }
}
