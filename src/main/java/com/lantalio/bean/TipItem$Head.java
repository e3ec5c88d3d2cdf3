/*
 * Serializable tip heading with a string value, an int color and an int type.
 */
package com.lantalio.bean;

import java.io.Serializable;

public class TipItem$Head implements Serializable {

    private static final long serialVersionUID = 1L;

    public String value;

    public int color;

    public int type;
}
