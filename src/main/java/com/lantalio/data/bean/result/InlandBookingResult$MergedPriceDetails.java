/*
 * Carries one text for the price detail layer; NoteInfo references it as mergedPriceDetails.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class InlandBookingResult$MergedPriceDetails implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String pdetailLayerText;
}
