/*
 * Copies the print-message switch into DebugPanel.printMessage, writes it as the "print_msg"
 * setting in string form, and saves immediately, so after each toggle the static flag and the
 * stored map agree.
 */
package com.lantalio.hy.debug;

import android.widget.CompoundButton;

final class PrintMsgToggleListener implements CompoundButton.OnCheckedChangeListener {
    final DebugPanel debugPanel;

    PrintMsgToggleListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DebugPanel.printMessage = isChecked;
        if (isChecked) {
            DebugPanel.settingsMap.put("print_msg", "true");
        } else {
            DebugPanel.settingsMap.put("print_msg", "false");
        }

        // Save preferences immediately
        debugPanel.saveConfig();
    }
}
