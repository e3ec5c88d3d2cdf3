/*
 * Serializable delivery method: an id, texts and a price held as strings defaulting to empty, plus
 * a postcode flag and optional marker data.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class BookingResult$ExpressInfo$Methods implements Serializable
{
    public String id = "";

    public String description = "";

    public String method = "";

    public String comment = "";

    // 价格
    public String price = "";

    public boolean needpostcode;

    public BookingResult$ExpressInfo$Camel camel;
}
