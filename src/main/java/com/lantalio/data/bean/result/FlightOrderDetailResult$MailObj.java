/*
 * Serializable email entry held by the contact info, pairing display text with the value.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$MailObj implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String display;

    public String value;
}
