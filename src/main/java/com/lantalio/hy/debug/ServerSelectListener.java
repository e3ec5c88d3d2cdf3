/*
 * Applies a server picked from a dialog. The clicked index selects an entry of
 * DebugPanel.HOST_URLS, which is shown in addressInput, handed to HybridResManager, saved as
 * "server_url", and finally confirmed in a toast.
 */
package com.lantalio.hy.debug;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lantalio.hy.res.HybridResManager;
import com.lantalio.hy.res.model.HybridInfo;

final class ServerSelectListener implements DialogInterface.OnClickListener {
    final DebugPanel debugPanel;

    ServerSelectListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // paramInt is used directly as an index into HOST_URLS, so the dialog's items must be in
        // the same order as that array.
        DebugPanel.serverUrl = DebugPanel.HOST_URLS[paramInt];
        debugPanel.addressInput.setText(DebugPanel.serverUrl);

        // 修改QunarHybrid的服务器URL
        HybridResManager.init(debugPanel.fragment.getActivity().getApplication());
        HybridResManager.setServerUrl(DebugPanel.serverUrl);

        // 保存服务器URL
        DebugPanel.settingsMap.put("server_url", DebugPanel.serverUrl);
        debugPanel.saveConfig();

        // 重设Hybrid信息
        HybridResManager.init(debugPanel.fragment.getActivity().getApplication());
        HybridResManager.setHybridInfo((HybridInfo) null);

        // The toast reads the URL back from HybridResManager, so it shows what the manager now
        // holds, not only what was clicked.
        Toast.makeText(debugPanel.fragment.getActivity(), "资源包服务器地址：" + HybridResManager.getServerUrl(), Toast.LENGTH_LONG).show();
    }
}
