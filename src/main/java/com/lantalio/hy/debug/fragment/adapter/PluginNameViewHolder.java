/*
 * Caches the single TextView of a plugin name row, so PluginNameAdapter can reuse recycled rows.
 */
package com.lantalio.hy.debug.fragment.adapter;

import android.widget.TextView;

final class PluginNameViewHolder {
	final PluginNameAdapter adapter;
    TextView nameView;
    
    PluginNameViewHolder(PluginNameAdapter adapter) {
    	this.adapter = adapter;
    }
}
