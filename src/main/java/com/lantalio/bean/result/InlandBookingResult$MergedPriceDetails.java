/*
 * Holds the text for the price details layer; a non-null instance on its own makes
 * hasChildBabyNote true.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class InlandBookingResult$MergedPriceDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    public String pdetailLayerText;
}
