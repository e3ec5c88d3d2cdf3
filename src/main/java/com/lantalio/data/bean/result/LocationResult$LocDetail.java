/*
 * Location fields: code, nameZh, country, a valid flag, displayname and an int cityLabel.
 */
package com.lantalio.data.bean.result;

public class LocationResult$LocDetail {
	private static final long serialVersionUID = 1L;

	public String code;
	public String nameZh;
	public String country;
	public boolean valid;
	public String displayname;
	public int cityLabel;
}
