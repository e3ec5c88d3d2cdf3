/*
 * Serializable name and type pair for one entry of the booking data's card-type list.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class BookingResult$CardType implements Serializable
{
    public String name;

    public String type;
}
