/*
 * Serializable pairing of a display string with its underlying value string.
 */
package com.lantalio.data.bean;

import java.io.Serializable;

public class DisplayAndValue implements Serializable {
    private static final long serialVersionUID = 1L;
    public String display;
    public String value;
}
