/*
 * A tip with title, content and logo, used in OrderInfo's tips list and reduceTip.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

// tips信息
public class FlightOrderDetailResult$Tips implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String content;
    public String logo;
}
