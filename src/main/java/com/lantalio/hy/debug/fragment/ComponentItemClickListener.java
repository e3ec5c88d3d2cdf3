/*
 * Reacts to a tap in DebugComponetFragment's component list. Only when the tapped package is
 * downloaded does it show a confirm dialog with that package's name and version. Cancel goes to
 * DismissClickListener, and delete goes to PackageDeleteListener with the tapped position.
 */
package com.lantalio.hy.debug.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class ComponentItemClickListener implements AdapterView.OnItemClickListener {
    final DebugComponetFragment fragment;

    ComponentItemClickListener(DebugComponetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the fragment's components list directly, so it must match the
        // adapter's order; a package that is not downloaded gets no reaction at all.
        if (this.fragment.components.get(position).isDownloaded()) {
            new AlertDialog.Builder(fragment.context)
                    .setTitle("删除")
                    .setMessage("检测到有下载的线上包，是否删除？"
                                    + "包名：" + this.fragment.components.get(position).getPackageName()
                                    + "版本号：" + this.fragment.components.get(position).getVersion()
                    )
                    .setNegativeButton("取消", new DismissClickListener(this))
                    .setPositiveButton("删除", new PackageDeleteListener(this, position))
                    .show();
        }
    }
}
