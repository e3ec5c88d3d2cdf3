/*
 * Serializable baggage details: a flag, a note, and separate description lists for the outbound
 * and return legs.
 */
package com.lantalio.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * 托运及行李
 * 
 */
public class BookingResult$Baggage implements Serializable
{
    public boolean isBaggage;

    public String baggageNote;

    public List<BookingResult$BaggageInfo> goBaggage;

    public List<BookingResult$BaggageInfo> retBaggage;
}
