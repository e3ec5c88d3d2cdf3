/*
 * Serializable piece of tip content: a string value and an int color.
 */
package com.lantalio.bean;

import java.io.Serializable;

public class TipItem$Content implements Serializable {

    private static final long serialVersionUID = 1L;

    public String value;

    public int color;
}
