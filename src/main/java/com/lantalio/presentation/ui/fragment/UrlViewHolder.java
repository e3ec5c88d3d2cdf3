/*
 * Row holder for UrlAdapter; textView starts null and is filled by onCreateViewHolder right after
 * construction.
 */
package com.lantalio.presentation.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

final class UrlViewHolder extends RecyclerView.ViewHolder {
    TextView textView;
    final UrlSettingFragment fragment;

    public UrlViewHolder(UrlSettingFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
    }
}
