/*
 * Caches the three TextViews of one package row, so PackageAdapter can refill a recycled row
 * without calling findViewById.
 */
package com.lantalio.hy.debug.fragment.adapter;

import android.widget.TextView;

final class PackageViewHolder {
	final PackageAdapter adapter;
	TextView packageNameView;
	TextView versionView;
	TextView onlineView;
	
	PackageViewHolder(PackageAdapter adapter) {
		this.adapter = adapter;
	}
}
