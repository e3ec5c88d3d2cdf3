/*
 * Pairs a fixed int value with display text; neither has a setter.
 */
package com.lantalio.bean.manager;

import java.io.Serializable;

public class SeekBarNode implements Serializable {

	private final int value;
	private String showName = "";

	public SeekBarNode(final int value, final String showName) {
		super();
		this.value = value;
		this.showName = showName;
	}

	public SeekBarNode(final String value, final String showName) {
		super();
		// Integer.parseInt throws NumberFormatException on null or non-numeric text such as "1.5".
		this.value = Integer.parseInt(value);
		this.showName = showName;
	}

	public int getValue() {
		return this.value;
	}

	public String getShowName() {
		return this.showName;
	}

}
