/*
 * Handles taps in DebugFragment's offline list: it reads the tapped HybridInfo2's file name and
 * asks in a dialog whether to delete it. Cancel is handled by OfflineCancelListener and delete by
 * OfflineDeleteListener with the same position.
 */
package com.lantalio.hy.debug.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.lantalio.hy.debug.fragment.model.HybridInfo2;

final class OfflineItemClickListener implements AdapterView.OnItemClickListener {
	final DebugFragment owner;

	OfflineItemClickListener(DebugFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the adapter's hybrids list, so the adapter must show that list in
		// order.
		String fileName = ((HybridInfo2) owner.offlineAdapter.getHybrids().get(position)).fileName;
		new AlertDialog.Builder(owner.getActivity()).setTitle("删除")
				.setMessage("是否删除Hy离线资源包:" + fileName + "?").setNegativeButton("取消", new OfflineCancelListener(this))
				.setPositiveButton("删除", new OfflineDeleteListener(this, fileName, position)).show();
	}
}
