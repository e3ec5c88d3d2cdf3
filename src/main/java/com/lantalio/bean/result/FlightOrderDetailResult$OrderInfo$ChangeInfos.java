/*
 * Wraps the change fee text of an order.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$OrderInfo$ChangeInfos implements Serializable {
    private static final long serialVersionUID = 1L;
    public String fee;
}
