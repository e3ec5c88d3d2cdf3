/*
 * Fills the URL field of the owning fragment with the history entry the user picked, then closes
 * the list dialog.
 */
package com.lantalio.presentation.ui.fragment;

import android.content.DialogInterface;

import java.util.ArrayList;

final class HistoryItemClickListener implements DialogInterface.OnClickListener {
    final UrlHistoryClickListener owner;
    final ArrayList items;

    HistoryItemClickListener(UrlHistoryClickListener owner, ArrayList list) {
        this.owner = owner;
        this.items = list;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes items, a copy built in the same order as the labels the dialog shows.
        owner.fragment.urlEditText.setText((CharSequence) items.get(which));
        dialog.dismiss();
    }
}
