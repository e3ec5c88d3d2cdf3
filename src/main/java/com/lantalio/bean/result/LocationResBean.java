/*
 * Wraps the airport found by reverse geocoding.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

/**
 * 
 * 逆地址解析
 * 
 * 
 */
public class LocationResBean extends BaseResult {

    public LocationResBean$Data data;
}
