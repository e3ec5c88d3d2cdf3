/*
 * Login response whose data carries the server time.
 */
package com.lantalio.bean.result;

import com.lantalio.bean.base.BaseResult;

/**
 * 登录接口的返回值
 *
 */
public class LoginResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public LoginResult$LoginData data;

}
