package com.lantalio.pay.outer.model;

import java.io.Serializable;

/**
 * Per-input refresh entries for the card form; any of them may be null when not sent.
 */
public class TTSPayResult$RefreshFields implements Serializable {
    private static final long serialVersionUID = 1L;
    public TTSPayResult$RefreshField cardHolderName,//持卡人姓名
    cardHolderId,//持卡人身份证
    phone,//手机号
    expiredDate,//有效期
    cvv2,//cvv2
    password,//密码
    telCode;//短信验证码
}
