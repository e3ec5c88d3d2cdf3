/*
 * City suggestion query holding the typed keyword; onlyShowDomestic reads 0 when it is never set.
 */
package com.lantalio.bean.request;

import com.lantalio.bean.base.BaseParam;

public class FlightSuggestCityParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    /**0为所有城市，1为国内城市**/
    public int onlyShowDomestic;
    

    public String queryword;
}
