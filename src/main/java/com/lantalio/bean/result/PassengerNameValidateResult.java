/*
 * Wraps the pinyin check returned by passenger name validation.
 */
package com.lantalio.bean.result;

import com.lantalio.patch.model.response.BaseResult;

public class PassengerNameValidateResult extends BaseResult{
    private static final long serialVersionUID = 1L;
    public PassengerNameValidateResult$PassengerNameValidateData data;
}
