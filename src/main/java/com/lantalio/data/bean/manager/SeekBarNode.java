/*
 * Immutable pair of an integer value and the caption shown for one stop on a seek bar.
 */
package com.lantalio.data.bean.manager;

import java.io.Serializable;

public class SeekBarNode implements Serializable{

	private static final long serialVersionUID = 1L;

	public SeekBarNode(int value,String showName){
		this.value = value;
		this.showName = showName;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null or non-numeric text; "30" becomes 30.
	 */
	public SeekBarNode(String value,String showName){
		this.value = Integer.parseInt(value);
		this.showName = showName;
	}

	private final int value;
	private String showName = "";

	public int getValue() {
		return value;
	}

	public String getShowName() {
		return showName;
	}
	
}
