/*
 * Turns a tap on a photo checkbox into a click on its parent row, so the row's click handler
 * decides the new checked state.
 */
package com.lantalio.atom.browser.patch.plugin.photo.activity;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxClickListener implements View.OnClickListener {

    final PhotoSelectAdapter adapter;

    CheckBoxClickListener(final PhotoSelectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        final CheckBox checkBox = (CheckBox) view;
        // CheckBox toggles itself before calling this listener, so flipping it back restores the
        // state from before the tap, which is what PhotoSelectAdapter.onClick reads.
        checkBox.setChecked(!checkBox.isChecked());
        final View convertView = (View) view.getParent();
        convertView.performClick();
    }
}
