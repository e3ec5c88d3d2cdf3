/*
 * Serializable price breakdown tagged with an ageType string, holding a title and its list of
 * detail lines.
 */
package com.lantalio.data.bean.result;

import java.io.Serializable;
import java.util.List;

public class FlightOrderDetailResult$PriceDetailNew implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String ageType;

    public List<FlightOrderDetailResult$PriceDetailInfo> details;

    public String title;
}
