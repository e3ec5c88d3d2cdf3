/*
 * Fields describing a located city, such as code, name and label.
 */
package com.lantalio.bean.result;

public class LocationResult$LocDetail {

    private static final long serialVersionUID = 1L;

    public boolean valid;
    public int cityLabel;
    public String nameZh;
    public String country;
    public String code;
    public String displayname;
}
