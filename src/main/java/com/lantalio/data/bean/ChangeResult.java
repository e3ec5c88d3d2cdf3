/*
 * Serializable change result carried as public fields: cabin and change key, tip title and notice,
 * cabin text, five double price figures, and tgq title and text, with no behaviour.
 */
package com.lantalio.data.bean;

import java.io.Serializable;

public class ChangeResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String cabin;

    public String changeKey;

    public String tipTitle;

    public String tipNotice;

    public String cabinDesc;

    public double price;

    public double sellPrice;

    public double cprice;

    public double realfee;

    public double idPrice;

    public String tgqTitle;

    public String tgq;

}
