/*
 * Caches the URL and time TextViews of one request row, so UrlAdapter can reuse recycled rows.
 */
package com.lantalio.hy.debug.fragment.adapter;

import android.widget.TextView;

final class UrlViewHolder {
	final UrlAdapter adapter;
    TextView urlView;
    TextView timeView;
    
    UrlViewHolder(UrlAdapter adapter) {
    	this.adapter = adapter;
    }
}
