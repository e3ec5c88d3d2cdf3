/*
 * Abstract BaseResult letting each subclass return its own FlightListData subtype from getData.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.FlightListData;
import com.lantalio.data.bean.base.BaseResult;

public abstract class FlightListResult<T extends FlightListData> extends BaseResult {

    public abstract T getData();
}
