/*
 * Per-row click handler created on each bind; it forwards the holder's text view, not the clicked
 * card, to the adapter's ItemClickCallback.
 */
package com.lantalio.presentation.ui.fragment;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    final UrlAdapter adapter;
    final UrlViewHolder holder;
    final int position;

    ItemClickListener(UrlAdapter adapter, UrlViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(holder.textView);
    }
}
