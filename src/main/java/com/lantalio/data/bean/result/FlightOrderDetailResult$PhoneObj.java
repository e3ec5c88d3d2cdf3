/*
 * Serializable phone entry held by the contact info, with display text, a prefix number and the
 * value.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$PhoneObj implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String display;

    public String prenum;

    public String value;
}
