/*
 * Carries the Pangolin notice text; hasPangolinNotice requires desc to have text.
 */
package com.lantalio.bean.result;

import qunar.sdk.pay.data.response.BaseResult$BaseData;

import java.io.Serializable;

public class FlightInterOrderSubmitResult$PangolinNotice implements BaseResult$BaseData, Serializable {
    // 描述
    public String desc;
}
