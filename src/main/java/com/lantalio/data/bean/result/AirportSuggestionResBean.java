/*
 * Result wrapper extending BaseResult whose data field holds the airport suggestion payload.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

public class AirportSuggestionResBean extends BaseResult {
    public AirportSuggestionResBean$Data data;
}
