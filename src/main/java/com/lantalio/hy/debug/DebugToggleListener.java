/*
 * Forwards each change of the debug switch to DebugPanel.saveCrosswalkFlag; unlike the other
 * toggles, it writes no settingsMap entry here and makes no saveConfig call.
 */
package com.lantalio.hy.debug;

import android.widget.CompoundButton;

final class DebugToggleListener implements CompoundButton.OnCheckedChangeListener {
    final DebugPanel debugPanel;

    DebugToggleListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        DebugPanel.saveCrosswalkFlag(isChecked);
    }
}
