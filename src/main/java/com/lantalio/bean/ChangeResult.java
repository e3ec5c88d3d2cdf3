/*
 * Serializable data holder keyed by changeKey, carrying cabin and tgq text, a fee, four double
 * prices and tip strings.
 */
package com.lantalio.bean;

import java.io.Serializable;

public class ChangeResult implements Serializable {

    private static final long serialVersionUID = 1L;

    public String changeKey;

    public String cabin;
    public String cabinDesc;
    public double realfee;
    public String tgq;
    public String tgqTitle;

    /**
     * Unset double prices read 0.0, which looks the same as a real zero.
     */
    public double idPrice;
    public double sellPrice;
    public double price;
    public double cprice;

    public String tipTitle;

    public String tipNotice;
}
