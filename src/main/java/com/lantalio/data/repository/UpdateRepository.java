/*
 * Update-check repository: checkUpdate returns an Observable that sends the checkUpdate request
 * through UpdateSubscriber each time it is subscribed, taking an UpdateParam rather than a plain
 * BaseParam.
 */
package com.lantalio.data.repository;

import android.content.Context;

import com.lantalio.data.bean.request.UpdateParam;
import com.lantalio.data.bean.result.UpdateResult;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.flight.api.UpdateApi;
import com.lantalio.presentation.mvp.RequestManager;

/**
 * Description: 检查更新仓库
 */
public final class UpdateRepository extends RequestManager implements UpdateApi {

	public UpdateRepository(Context context, JsonProcessor jsonProcessor) {
		super(context, jsonProcessor);
	}

	@Override
	public rx.Observable<UpdateResult> checkUpdate(UpdateParam baseParam) {
		return rx.Observable.create(new UpdateSubscriber(this, baseParam));
	}
}
