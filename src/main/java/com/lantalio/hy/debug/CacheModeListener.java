/*
 * Reacts to the cache-mode radio group. The zip option sets DebugPanel.useZipResources to true and
 * the online option sets it to false; either one records the "cache" setting and saves it through
 * the panel.
 */
package com.lantalio.hy.debug;

import android.widget.RadioGroup;

import com.lantalio.hy.HyIdRes;

final class CacheModeListener implements RadioGroup.OnCheckedChangeListener {
    final DebugPanel debugPanel;

    CacheModeListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    /**
     * Any other checked id, including -1 when the group is cleared, changes nothing and saves
     * nothing.
     */
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == HyIdRes.pub_hy_zip) {
            DebugPanel.useZipResources = true;

            DebugPanel.settingsMap.put("cache", "true");
            debugPanel.saveConfig();
        } else if (checkedId == HyIdRes.pub_hy_online) {
            DebugPanel.useZipResources = false;

            DebugPanel.settingsMap.put("cache", "false");
            debugPanel.saveConfig();
        }
    }
}
