/*
 * Holds one filter group (a label, a logo, a display rule, a description and an ordered list of
 * OptionItem choices) and lets callers compare two groups by option values or take an independent
 * copy before editing one.
 */
package com.lantalio.data.bean.manager;

import com.lantalio.data.bean.base.BaseData;
import com.lantalio.data.bean.body.OptionItem;

import java.util.ArrayList;
import java.util.List;

public class Filter extends BaseData implements Cloneable{

	public String display; //是否显示的逻辑
	public String desc; 
	
	
	public String label;
	public List<OptionItem> filters;
	public String logo;
	
	// 只有新旧选项的值全部相同时才返回true
	public boolean hasSameValues(Filter newFilter) {
		// The check is positional: options [a, b] against [b, a] give false. Labels, logos and the
		// other fields are not compared.
		if (this.filters.size() != newFilter.filters.size()) {
			return false;
		}
		for (int i = 0; i < this.filters.size(); i++) {
			OptionItem option = this.filters.get(i);
			OptionItem newOption = newFilter.filters.get(i);
			if (!newOption.value.equals(option.value)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Builds the copy with the constructor instead of super.clone(), so only the fields assigned
	 * below are carried over.
	 */
	@Override
	public Filter clone() {
		// Each OptionItem is cloned, so editing the copy's options leaves the original's list
		// untouched.
		Filter f = new Filter();
		f.desc = this.desc;
		f.display = this.display;
		f.label = this.label;
		f.logo = this.logo;
		
		f.filters = new ArrayList<OptionItem>();
		// A null option list on the source becomes an empty list on the copy.
		if(this.filters != null){
			for(OptionItem o : this.filters){
				f.filters.add(o.clone());
			}
		}
		
		return f;
	}
}
