/*
 * One entry of an activity section: a logo, hint lines, a tip struct, and a URL type that decides
 * how urlParam is used.
 */
package com.lantalio.bean.result;

import com.lantalio.data.bean.booking.MergedNoticesStruct;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$Content implements Serializable {
    private static final long serialVersionUID = 1L;
    public String logo;
    public List<String> hint;
    //网页类型
    public int urlType;
    //根据类型 网页地址 + rn参数 不同类型跳转不同
    public String urlParam;

    public MergedNoticesStruct tip;
}
