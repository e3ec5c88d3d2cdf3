/*
 * Concrete FlightListResult for mixway list data; getData returns the public data field directly,
 * so it gives null until that field is set.
 */
package com.lantalio.data.bean.result;

public class FlightMixwayListResult extends FlightListResult<FlightMixwayListResult$FlightMixwayListData> {
    private static final long serialVersionUID = 1L;
    public FlightMixwayListResult$FlightMixwayListData data;

    @Override
    public FlightMixwayListResult$FlightMixwayListData getData() {
        return data;
    }

}
