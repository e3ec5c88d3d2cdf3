/*
 * Holds one flight-list filter group as fastjson data: a filter owns FilterDetail entries, and
 * each entry owns FilterDetailItem options with their selection state. The clone methods start
 * from the shallow Object.clone and then replace details and detailItems with the results of
 * ListCloneUtils.cloneList, so the copy does not hold the original list objects.
 * FilterDetailItem.clone stays shallow, and fields marked serialize = false, deserialize = false
 * are left out of the JSON.
 */
package com.lantalio.data.bean.fligthlist;

import com.alibaba.fastjson.annotation.JSONField;
import com.lantalio.tools.log.Logger;
import com.lantalio.utils.Copyable;
import com.lantalio.utils.ListCloneUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 条件存储
 *
 */
public class FlightListFilter implements Copyable, Serializable, Cloneable {

	private static final long serialVersionUID = 1L;
	
	// 列表页复合筛选
	public static final int TAG_FILTER_COMPLEX = 4;
	
	/**
	 * 筛选项编号
	 */
	public String filterId;
	/**
	 * 筛选项标题
	 */
	public String filterTitle;
	/**
	 * 筛选为内部使用
	 */
	@JSONField(serialize = false, deserialize = false)
	public int excludeFilters[];
	/**
	 * 明细
	 */
	public List<FilterDetail> details;
	
	/**
	 * Runtime-only flag, left out of JSON like excludeFilters.
	 */
	@JSONField(serialize = false, deserialize = false)
	public boolean isExistFilterItem;

	/**
	 * super.clone copies fields as they are, so excludeFilters stays the same array object in both
	 * copies. Only details is swapped for a cloned list. On CloneNotSupportedException the error
	 * is logged and null is returned.
	 */
	@Override
	public FlightListFilter clone() {
		FlightListFilter flightListFilter = null;
		try {
			flightListFilter = (FlightListFilter) super.clone();
			flightListFilter.details = ListCloneUtils.cloneList(this.details);
		} catch (CloneNotSupportedException e) {
			Logger.logException(e);
		}

		return flightListFilter;
	}

	public static class FilterDetail implements Copyable, Serializable, Cloneable {

		private static final long serialVersionUID = 1L;

		/**
		 * 筛选项明细编号
		 */
		public String detailId;
		/**
		 * 明细标题
		 */
		public String detailTitle;
		
		/**
		 * Replaced with a cloned list by FilterDetail.clone().
		 */
		public List<FilterDetailItem> detailItems;

		@Override
		public FilterDetail clone() {
			FilterDetail filterDetail = null;
			try {
				filterDetail = (FilterDetail) super.clone();
				filterDetail.detailItems = ListCloneUtils.cloneList(this.detailItems);
			} catch (CloneNotSupportedException e) {
				Logger.logException(e);
			}

			return filterDetail;
		}

	}

	public static class FilterDetailItem implements Copyable, Serializable, Cloneable {
		private static final long serialVersionUID = 1L;

		/**
		 * 筛选项明细项编号
		 */
		public String detailItemId;
		/**
		 * 明细项标题
		 */
		public String detailItemTitle;

		public String value;

		/**
		 * 是否选中
		 */
		public boolean selected;
		
		/**
		 * 是否默认选项
		 */
		public boolean isDefaultItem;

		/**
		 * 是否清除其他筛选项
		 */
		public boolean clearOthers;
		
		/**
		 * 备份是否选中
		 */
		@JSONField(serialize = false, deserialize = false)
		public boolean backupSelected;
		
		/**
		 * 备份值
		 */
		@JSONField(serialize = false, deserialize = false)
		public String backupValue;
		
		/**
		 * Unlike the filter-level excludeFilters, this array is serialized. clone() shares it with
		 * the copy.
		 */
		public int[] excludeFilters;
		
		/**
		 * 航空公司logo
		 */
		public String logoUrl;
		
		/**
		 * Shallow: strings and the excludeFilters array are shared with the original.
		 */
		@Override
		public FilterDetailItem clone() {
			FilterDetailItem filterDetailItem = null;
			try {
				filterDetailItem = (FilterDetailItem) super.clone();
			} catch (CloneNotSupportedException e) {
				Logger.logException(e);
			}
			return filterDetailItem;
		}
	}

}
