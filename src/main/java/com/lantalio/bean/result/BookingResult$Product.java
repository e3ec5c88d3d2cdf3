/*
 * Serializable probability and price strings for the booking comparison product.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class BookingResult$Product implements Serializable
{
    public String probability;

    public String price;
}
