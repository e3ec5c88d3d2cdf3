/*
 * Order note with a title and its body text.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$OrderNote  implements Serializable {
    //订单说明
    public String title;
    public String text;
}
