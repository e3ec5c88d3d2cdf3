/*
 * Persists the resource server address as the user types it. Every non-empty edit updates the
 * shared URL, saves all config, reinitializes the resource manager and sets its upgrade URL.
 * Clearing the field changes nothing, so the last non-empty URL stays.
 */
package com.lantalio.hy.debug;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lantalio.hy.res.HybridResManager;

final class ServerUrlWatcher implements TextWatcher {
    final DebugPanel panel;

    ServerUrlWatcher(DebugPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s.toString())) {
            DebugPanel.serverUrl = s.toString();
            DebugPanel.settingsMap.put("server_url", DebugPanel.serverUrl);
            panel.saveConfig();
            HybridResManager.init(panel.fragment.getActivity().getApplication());
            HybridResManager.setUpgradeUrl(DebugPanel.serverUrl);
        }
    }
}
