package com.lantalio.data.bean.result;

import java.io.Serializable;

/**
 * Card number of a passenger: display text and value
 */
public class FlightOrderDetailResult$CardnoObj implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * The shown text and the raw value are separate fields and may differ.
     */
    public String display;

    public String value;
}
