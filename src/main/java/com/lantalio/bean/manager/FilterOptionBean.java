/*
 * Option-group bean whose isCheckedStatus folds the items' isChecked values into the group's
 * isCheckFlag.
 */
package com.lantalio.bean.manager;

import com.lantalio.tools.ArrayUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 筛选数据对象
 */
public class FilterOptionBean implements Serializable {

	public boolean isCheckFlag = false;// 是否被选中

	public int filter_type;
	public List<OptionItem> list;

	/**
	 * This OptionItem is separate from com.lantalio.bean.body.OptionItem used by Filter.
	 */
	public static class OptionItem implements Serializable {
		public int type;
		public String title;
		public String logo_url;
		public boolean isChecked = false;
	}

	/**
	 * 
	 * 子条件中只要有一项选中，就把当前筛选条件标记为选中
	 * 
	 */
	public boolean isCheckedStatus() {
		// The flag only ever turns on here: items [false, true] set it true, and if every item
		// later becomes unchecked it stays true. An empty list returns the flag unchanged.
		if (!ArrayUtils.isEmpty(list)) {
			boolean hasChecked = false;
			int totalSize = list.size();
			if (totalSize > 0) {
				for (int i = 0; i < totalSize; i++) {
					OptionItem item = list.get(i);
					hasChecked = hasChecked || item.isChecked;
				}
				if (hasChecked) {
					isCheckFlag = true;
				}
			}
		}
		return isCheckFlag;
	}

}
