package com.lantalio.data.bean;

import com.lantalio.data.bean.base.BaseParam;

/**
 * Request base that adds extparams to BaseParam for flight calls.
 */
public class FlightCommonParam extends BaseParam {
    /**
     * 渠道流程信息
     */
    public String extparams;

}
