/*
 * Device and crosswalk fields for the update check, read directly by CrossWalkInitializer when it
 * builds the request body.
 */
package com.lantalio.hy.hywebview.xwalk.dynamic.bean;

import java.io.Serializable;

public class CrossParam implements Serializable {

	private static final long serialVersionUID = 1L;

	public String manu;
	public String model;
	public int sysVersion;
	public int hyVersion = 1;
	public String packageName;
	public int crossVersion1 = -1;
	public String crossMd51;
	public int crossVersion2 = -1;
	public String crossMd52;
	public int network;

	/**
	 * Overrides the -1 default of crossVersion1 with 1 and leaves hyVersion at 1, so those values
	 * go out in every request.
	 */
	public CrossParam(String manu, String model, int sysVersion, String packageName,
			String crossMd51, String crossMd52, int network) {
		super();
		this.manu = manu;
		this.model = model;
		this.sysVersion = sysVersion;
		this.packageName = packageName;
		this.crossVersion1 = 1;
		this.crossVersion2 = -1;
		this.crossMd51 = crossMd51;
		this.crossMd52 = crossMd52;
		this.network = network;
	}
}
