/*
 * Response handler for login: it passes the repository, the result class and version 0 to
 * ResponseHandler, and its result, network error, cancel and timeout hooks take no action.
 */
package com.lantalio.data.repository;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.presentation.mvp.ResponseHandler;

/**
 * Description: 登录回调
 */
final class LoginResultCallback extends ResponseHandler {

	final LoginRepository repository;

	LoginResultCallback(LoginRepository repository, Class responseClass) {
		super(repository, responseClass, 0);
		this.repository = repository;
	}

	@Override
	protected void handleResult(BaseResult baseResult) {
	}

	@Override
	protected void onNetError() {
	}

	@Override
	protected void onCancelled() {
	}

	@Override
	protected void onTimedOut() {
	}
}
