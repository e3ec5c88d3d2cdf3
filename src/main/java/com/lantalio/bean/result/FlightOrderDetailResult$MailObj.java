/*
 * Holds a mail address value with its display text for ContactInfoNew.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightOrderDetailResult$MailObj implements Serializable {
    private static final long serialVersionUID = 1L;
    public String value;
    public String display;
}
