/*
 * Serializable text value with an int color, used for a title's left and right tails.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;

public class FlightTgqInfoResult$TitleTail implements Serializable
{
    private static final long serialVersionUID = 1L;

    public int color;

    public String value;
}
