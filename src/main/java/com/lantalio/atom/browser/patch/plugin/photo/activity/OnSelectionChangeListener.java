/*
 * Callback that receives the new selected-photo count after a tap changes the selection.
 */
package com.lantalio.atom.browser.patch.plugin.photo.activity;

public interface OnSelectionChangeListener {
    public void onSelectionChanged(int selectionCount);
}
