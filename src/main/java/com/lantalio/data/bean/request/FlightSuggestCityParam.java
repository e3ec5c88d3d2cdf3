/*
 * Suggestion request with a query word and an int domestic filter that reads 0 when unset.
 */
package com.lantalio.data.bean.request;

import com.lantalio.data.bean.base.BaseParam;

/**
 * 机票联想首页、列表、详情页
 */
public class FlightSuggestCityParam extends BaseParam {

    private static final long serialVersionUID = 1L;

    public String queryword;

    // 国内国际
    public int onlyShowDomestic;
}
