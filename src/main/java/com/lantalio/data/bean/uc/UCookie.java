/*
 * Serializable holder of three cookie strings, each initialized to an empty string rather than
 * null.
 */
package com.lantalio.data.bean.uc;

import java.io.Serializable;

public class UCookie implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String qcookie = "";

    public String vcookie = "";

    public String tcookie = "";
}
