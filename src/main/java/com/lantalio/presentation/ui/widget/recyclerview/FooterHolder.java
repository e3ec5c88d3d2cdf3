package com.lantalio.presentation.ui.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of a row that PtrRecyclerView adds after the adapter's rows.
 */
final class FooterHolder extends RecyclerView.ViewHolder {
    FooterHolder(View itemView) {
        super(itemView);
    }
}
