/*
 * BaseResult envelope whose data field carries the refund and change rule info.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class FlightTgqInfoResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public FlightTgqInfoResult$FlightTgqInfo data;
}
