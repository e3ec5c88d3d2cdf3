/*
 * Copies the text of a tapped URL row into addressEdit; the view must be a TextView, which
 * ItemClickListener supplies by passing the holder's textView.
 */
package com.lantalio.presentation.ui.fragment;

import android.view.View;
import android.widget.TextView;

final class UrlSettingItemListener implements ItemClickCallback {
    final UrlSettingFragment fragment;

    UrlSettingItemListener(UrlSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View v) {
        this.fragment.addressEdit.setText(((TextView) v).getText());
    }
}
