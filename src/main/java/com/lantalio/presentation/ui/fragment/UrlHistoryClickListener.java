/*
 * Opens a dialog listing the cached URL history; picking an entry fills the URL field, and clear
 * all deletes the touch_url_history cache key.
 */
package com.lantalio.presentation.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lantalio.utils.CacheUtils;

import java.util.ArrayList;

final class UrlHistoryClickListener implements View.OnClickListener {
    final AppIDSettingFragment fragment;

    UrlHistoryClickListener(AppIDSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<String> list = CacheUtils.getObject("touch_url_history", new UrlHistoryTypeReference(this));
        // With nothing cached, a one-entry default list is shown instead.
        if(list == null) {
            list = new ArrayList<String>();
            list.add("http://m.host.example");
        }
        // The item listener gets a clone in the same order, so the tapped index maps to the label
        // shown.
        ArrayList<String> list2 = (ArrayList<String>) list.clone();
        new AlertDialog.Builder(this.fragment.getActivity())
                .setTitle("url history")
                .setItems((CharSequence[]) list.toArray(new String[list.size()]),
                        new HistoryItemClickListener(this, list2))
                .setPositiveButton("clear all", new ClearHistoryListener(this))
                .show();
    }
}
