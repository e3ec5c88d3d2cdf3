/*
 * Round-trip list result whose getData override returns the FlightListData held in its own public
 * data field.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.FlightListData;

public class FlightRoundwayListResult extends FlightListResult<FlightListData>
{
    private static final long serialVersionUID = 1L;

    public FlightListData data;

    @Override
    public FlightListData getData()
    {
        return data;
    }

}
