/*
 * Result data listing vendor routes for a flight, with share title and content, warm tips, a touch
 * URL, and maxShowCount, which defaults to 10 unless it is overwritten.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.VendorRoute;
import com.lantalio.data.bean.base.BaseResultData;

import java.util.List;

public class FlightOtaDetailResult$FlightOtaDetailData extends BaseResultData
{
    public List<VendorRoute> routes;

    /** Order shared title */
    public String shareTitle;

    /** Order shared content */
    public String shareContent;

    public int maxShowCount = 10;

    /** Warm tips **/
    public String warmTips;

    public String touchUrl;
}
