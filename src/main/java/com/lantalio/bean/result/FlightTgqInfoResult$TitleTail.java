/*
 * A text fragment paired with an int color, shown after a rule title.
 */
package com.lantalio.bean.result;

import java.io.Serializable;

public class FlightTgqInfoResult$TitleTail implements Serializable {
    private static final long serialVersionUID = 1L;

    public String value;
    public int color;
}
