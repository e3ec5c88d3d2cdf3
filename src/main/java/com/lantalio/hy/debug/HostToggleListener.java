/*
 * Applies the host on/off radio choice by setting the shared flag, recording it in settings and
 * saving. Because saveConfig also rebuilds the host map from the screen rows, toggling persists
 * any unsaved row edits too.
 */
package com.lantalio.hy.debug;

import android.widget.RadioGroup;

import com.lantalio.hy.HyIdRes;

final class HostToggleListener implements RadioGroup.OnCheckedChangeListener {
    final DebugPanel panel;

    HostToggleListener(DebugPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == HyIdRes.pub_hy_host_open) {
            DebugPanel.hostEnabled = true;
            DebugPanel.settingsMap.put("host", "true");
            panel.saveConfig();
        } else if (checkedId == HyIdRes.pub_hy_host_close) {
            DebugPanel.hostEnabled = false;
            DebugPanel.settingsMap.put("host", "false");
            panel.saveConfig();
        }
    }
}
