/*
 * Serializable holder for one baggage description string, used in the per-leg baggage lists.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

/**
 * 行李
 * 
 */
public class BookingResult$BaggageInfo implements Serializable
{
    public String desc;
}
