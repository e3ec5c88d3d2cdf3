/*
 * One tip line inside ExtraDisplay, with title, text, a color value and the trip type it refers
 * to.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class InlandBookingResult$Warn implements Serializable {
    private static final long serialVersionUID = 1L;
    public String title;
    public String text;
    // 前往的行程类型 0：去程;1:返程
    public int tripType;
    public int tripColor;
}
