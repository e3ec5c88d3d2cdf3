/*
 * Caches the three TextViews of one hybrid row, so that HybridAdapter.getView can fill a recycled
 * row without looking them up again.
 */
package com.lantalio.hy.debug.fragment.adapter;

import android.widget.TextView;

final class HybridViewHolder {
	final HybridAdapter adapter;
    TextView nameView;
    TextView timeView;
    TextView versionView;
    
    HybridViewHolder(HybridAdapter adapter) {
    	this.adapter = adapter;
    }
}
