/*
 * Checks for an update with an UpdateParam, emitting UpdateResult; also inherits refresh.
 */
package com.lantalio.flight.api;

import com.lantalio.data.bean.request.UpdateParam;
import com.lantalio.data.bean.result.UpdateResult;

public interface UpdateApi extends Refreshable {
    rx.Observable<UpdateResult> checkUpdate(UpdateParam param);
}
