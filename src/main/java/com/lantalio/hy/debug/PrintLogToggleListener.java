/*
 * Copies the print-log switch into DebugPanel.printLog, writes it as the "print_log" setting in
 * string form, and saves immediately, so after each toggle the static flag and the stored map
 * agree.
 */
package com.lantalio.hy.debug;

import android.widget.CompoundButton;

final class PrintLogToggleListener implements CompoundButton.OnCheckedChangeListener {
    final DebugPanel debugPanel;

    PrintLogToggleListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DebugPanel.printLog = isChecked;
        if (isChecked) {
            DebugPanel.settingsMap.put("print_log", "true");
        } else {
            DebugPanel.settingsMap.put("print_log", "false");
        }

        // Save preferences immediately
        debugPanel.saveConfig();
    }
}
