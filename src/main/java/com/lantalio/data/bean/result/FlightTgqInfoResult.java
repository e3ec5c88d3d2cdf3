/*
 * BaseResult whose data field holds a flight's rule and tip information.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class FlightTgqInfoResult extends BaseResult
{
    private static final long serialVersionUID = 1L;
    
    public FlightTgqInfoResult$FlightTgqInfo data;
}
