/*
 * Serializable pairing of an integer value with its display text.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class BookingResult$PriceTypeDesc$People implements Serializable
{
    public int value;

    public String display;
}
