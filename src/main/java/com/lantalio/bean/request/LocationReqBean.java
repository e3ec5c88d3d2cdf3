/*
 * Location request with latitude and longitude as strings; type defaults to 2.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;

public class LocationReqBean extends BaseParam {

    public String latitude;
    public String longitude;
    public int type = 2;

}
