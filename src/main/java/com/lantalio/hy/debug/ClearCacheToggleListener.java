/*
 * Drives the clear-cache switch. Turning it on changes no setting by itself; it shows a restart
 * dialog whose confirm and cancel buttons are handled by ClearCacheConfirmListener and
 * ClearCacheCancelListener, and whose dismissal is handled inline. Turning it off clears
 * netCacheEnabled, writes "clearcache" as "false" and saves at once.
 */
package com.lantalio.hy.debug;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;

final class ClearCacheToggleListener implements CompoundButton.OnCheckedChangeListener {
    final DebugPanel debugPanel;

    ClearCacheToggleListener(DebugPanel debugPanel) {
        this.debugPanel = debugPanel;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            // 弹窗告知重启
            new AlertDialog.Builder(debugPanel.fragment.getActivity())
                    .setMessage("清除缓存发挥作用需要重新启动，是否重启？")
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        // Without this, closing the dialog by back press or an outside tap would
                        // leave the switch on while nothing was saved.
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Back or an outside tap counts as 取消.
                            debugPanel.netCacheToggle.setChecked(false);
                        }
                    })
                    .setPositiveButton("确定", new ClearCacheConfirmListener(this))
                    .setNegativeButton("取消", new ClearCacheCancelListener(this)).create().show();
        } else {
            DebugPanel.netCacheEnabled = false;
            DebugPanel.settingsMap.put("clearcache", "false");

            // Save preferences immediately
            debugPanel.saveConfig();
        }
    }
}
