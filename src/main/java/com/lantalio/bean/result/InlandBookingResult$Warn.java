/*
 * One tip with a title and text, plus int codes for the trip type and its color.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class InlandBookingResult$Warn implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String text;
    public int tripColor;
    public int tripType;
}
