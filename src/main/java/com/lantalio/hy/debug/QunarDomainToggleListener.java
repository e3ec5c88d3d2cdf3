/*
 * Copies the domain switch into DebugPanel.domenSwitch, stores it under the key "quanr_domen" as
 * "true" or "false", and saves the config at once; the key is spelled exactly as written here.
 */
package com.lantalio.hy.debug;

import android.widget.CompoundButton;

final class QunarDomainToggleListener implements CompoundButton.OnCheckedChangeListener {
    final DebugPanel debugPanel;

    QunarDomainToggleListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DebugPanel.domenSwitch = isChecked;
        if (isChecked) {
            DebugPanel.settingsMap.put("quanr_domen", "true");
        } else {
            DebugPanel.settingsMap.put("quanr_domen", "false");
        }
        // Save preferences immediately
        debugPanel.saveConfig();
    }
}
