/*
 * Handles the "clear all" button of the URL history dialog by deleting the cached
 * touch_url_history entry that UrlHistoryClickListener reads, then closing the dialog.
 */
package com.lantalio.presentation.ui.fragment;

import android.content.DialogInterface;

import com.lantalio.utils.CacheUtils;

final class ClearHistoryListener implements DialogInterface.OnClickListener {
    final UrlHistoryClickListener owner;

    ClearHistoryListener(UrlHistoryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CacheUtils.remove("touch_url_history");
        dialog.dismiss();
    }
}
