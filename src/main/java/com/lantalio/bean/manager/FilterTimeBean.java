/*
 * Time-range filter bean whose selection flag is derived from its start and end strings.
 */
package com.lantalio.bean.manager;

import java.io.Serializable;

public class FilterTimeBean implements Serializable {

	private static final String DEFAULT_START_VALUE = "00:00";
	private static final String DEFAULT_END_VALUE = "24:00";
	
	public String start_time;
	public String end_time;
	public int type;
	public boolean is_selected = false;

	/**
	 * 设置当前时间类型是否被选中
	 * 
	 */
	public void setSelectedStatus() {
		this.is_selected = true;
		// Only the exact range 00:00 to 24:00 counts as unselected; null times compare unequal, so
		// they leave it selected.
		if(DEFAULT_START_VALUE.equals(start_time) && DEFAULT_END_VALUE.equals(end_time)){
			this.is_selected = false;
		}
	}
}
