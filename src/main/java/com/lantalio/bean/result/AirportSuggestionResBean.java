/*
 * Airport suggestion response: BaseResult plus a public data field holding the airport list.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class AirportSuggestionResBean extends BaseResult
{
    public AirportSuggestionResBean$Data data;
}
