/*
 * Mirrors the HTTPS switch into DebugPanel.httpsEnabled, stores it as the "https" setting in
 * string form, "true" or "false", and saves the config immediately.
 */
package com.lantalio.hy.debug;

import android.widget.CompoundButton;

final class HttpsToggleListener implements CompoundButton.OnCheckedChangeListener {
    final DebugPanel debugPanel;

    HttpsToggleListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DebugPanel.httpsEnabled = isChecked;
        if(isChecked) {
            DebugPanel.settingsMap.put("https", "true");
        } else {
            DebugPanel.settingsMap.put("https", "false");
        }

        // Save preferences immediately
        debugPanel.saveConfig();
    }
}
