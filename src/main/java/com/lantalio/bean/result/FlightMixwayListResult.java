/*
 * Wraps the mixway flight list data in the common result type.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class FlightMixwayListResult extends BaseResult {

    public FlightMixwayListResult$FlightMixwayListData data;

}
