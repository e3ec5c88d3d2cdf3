/*
 * One payment form field to refresh: a value and an action string, with SETVALUE_ACTION as the one
 * action named here.
 */
package com.lantalio.pay.outer.model;

import java.io.Serializable;

public class TTSPayResult$RefreshField implements Serializable{
    private static final long serialVersionUID = 1L;
    public static final String SETVALUE_ACTION = "SETVALUE";

    public String value;
    public String action;
}
