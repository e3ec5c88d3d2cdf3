/*
 * Serializable ticket entry of a passenger, holding a description text and a logo.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$TicketNo implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String desc;

    public String logo;
}
