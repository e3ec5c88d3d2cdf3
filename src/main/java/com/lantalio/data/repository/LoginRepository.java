/*
 * Sends the login request without an Observable: login passes the param to sendRequest under the
 * login name with a LoginResultCallback that expects LoginResult.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.result.LoginResult;
import com.lantalio.data.net.ApiConstants;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.presentation.mvp.RequestManager;

/**
 * Description: 登陆仓库
 */
public final class LoginRepository extends RequestManager {

    public LoginRepository(Context context, JsonProcessor jsonProcessor) {
        super(context, jsonProcessor);
    }

    public void login(BaseParam baseParam) {
        // The callback is created per call and is itself the handler, so createCallback and
        // createHandler are not used here.
        sendRequest(baseParam, ApiConstants.login, new LoginResultCallback(this, LoginResult.class));
    }
}
