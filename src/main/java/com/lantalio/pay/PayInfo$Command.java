/*
 * One name, params and msg triple; PayThrough.command holds a list of these.
 */
package com.lantalio.pay;

import java.io.Serializable;

public class PayInfo$Command implements Serializable
{

    private static final long serialVersionUID = 1L;

    public String name;
    public String params;
    public String msg;
}
