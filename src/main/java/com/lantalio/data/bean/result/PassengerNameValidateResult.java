/*
 * A BaseResult wrapping the name check payload, whose only field is pinyinCheckInfo.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

/**
 * 识别旅客姓名是否含拼音
 */
public class PassengerNameValidateResult extends BaseResult {

    private static final long serialVersionUID = 1L;

    public PassengerNameValidateResult$PassengerNameValidateData data;
}
