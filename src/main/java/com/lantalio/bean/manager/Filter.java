/*
 * Filter-option group whose options are compared value by value in order and deep-copied item by
 * item; both methods work on the shared filters list.
 */
package com.lantalio.bean.manager;

import com.lantalio.bean.base.BaseData;
import com.lantalio.bean.body.OptionItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class Filter extends BaseData implements Cloneable {

	public String desc;

	public String display;

	public String logo;

	public String label;

	/**
	 * 筛选条件集合
	 */
	public List<OptionItem> filters;

	/**
	 * 只要f中有一项的值与当前某一项的值不同就返回false，否则返回true
	 */
	public boolean hasSameValues(final Filter f) {
		// Lists of different length are unequal. Both filters lists and each value in f must be
		// non-null. Order matters: values [a,b] against [b,a] give false.
		if (this.filters.size() != f.filters.size()) {
			return false;
		}
		for (int i = 0; i < this.filters.size(); i++) {
			final OptionItem item = this.filters.get(i);
			final OptionItem oi = f.filters.get(i);
			if (!oi.value.equals(item.value)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public Filter clone() {
		final Filter filter = new Filter();
		filter.desc = this.desc;
		filter.display = this.display;
		filter.label = this.label;
		filter.logo = this.logo;
		// A null source list yields an empty list, not null; each item is copied through its own
		// clone().
		filter.filters = new ArrayList<OptionItem>();
		if (this.filters != null) {
			for (final OptionItem item : this.filters) {
				filter.filters.add(item.clone());
			}
		}
		return filter;
	}
}
