/*
 * Serializable pair of strings: a display text and its value.
 */
package com.lantalio.bean;

import java.io.Serializable;

public class DisplayAndValue implements Serializable {

    private static final long serialVersionUID = 1L;

    public String display;

    public String value;
}
