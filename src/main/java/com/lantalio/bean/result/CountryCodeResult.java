/*
 * Response wrapper whose data field carries the CountryCodeResult$CountryCodeData list and its ver
 * value.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class CountryCodeResult extends BaseResult {
    
    private static final long serialVersionUID = 1L;

    public CountryCodeResult$CountryCodeData data;

}
