/*
 * Wraps the OTA list data in the common result type.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

public class OtaListResBean extends BaseResult {
    public OtaListResBean$Data data;
}
