/*
 * Serializable price type descriptions for adult, child and preferential adult fares, each a value
 * with its display text.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class BookingResult$PriceTypeDesc implements Serializable
{
    public BookingResult$PriceTypeDesc$People adult;

    public BookingResult$PriceTypeDesc$People child;

    public BookingResult$PriceTypeDesc$People adultPrefer; // 优惠票
}
