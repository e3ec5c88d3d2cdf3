/*
 * Forwards a settings row click to the item's own OnClickListener; every item bound this way must
 * supply a non-null listener.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.view.View;

import com.lantalio.data.bean.setting.SettingItem;

final class SettingItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        item.getOnClickListener().onClick(view);
    }

    final SettingItem item;
    final SettingAdapter adapter;



    SettingItemClickListener(SettingAdapter settingadapter, SettingItem settingitem) {
        adapter = settingadapter;
        item = settingitem;
    }
}
