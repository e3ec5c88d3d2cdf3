/*
 * Vendor routes and share texts for the OTA detail view; maxShowCount stays 10 when JSON omits it.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.VendorRoute;
import com.lantalio.bean.base.BaseResultDate;

import java.util.List;

public class FlightOtaDetailResult$FlightOtaDetailData extends BaseResultDate {
    public List<VendorRoute> routes;
    // 分享内容(不显示)
    public String shareContent;
    // 安心旅行文案
    public String warmTips;
    // 微信分享的标题
    public String shareTitle;
    public String touchUrl;
    public int maxShowCount = 10;
}
