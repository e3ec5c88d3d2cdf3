/*
 * A BaseResult carrying LoginData; that class's setServerTime, given a non-null value, also
 * updates DateTimeUtils' static time state.
 */
package com.lantalio.data.bean.result;

import com.lantalio.data.bean.base.BaseResult;

/**
 *@description: 登录接口返回结果
 **/
public class LoginResult extends BaseResult {

    public LoginResult$LoginData data;

    private static final long serialVersionUID = 1L;

}
