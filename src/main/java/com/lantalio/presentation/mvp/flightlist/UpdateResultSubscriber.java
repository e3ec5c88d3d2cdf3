/*
 * Handles the update-check response: when the status code is 0 it caches result.data through
 * saveUpdateInfo and shows the update dialog only if data is present and isNeedUpdate is set. A
 * null result, a null status or a non-zero code does nothing.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.result.UpdateResult;
import com.lantalio.domain.interactor.BaseSubscriber;
import com.lantalio.presentation.mvp.contract.UpdateCheckView;

/**
 * 检查更新结果
 */
final class UpdateResultSubscriber extends BaseSubscriber {
    final UpdateCheckPresenter presenter;

    UpdateResultSubscriber(UpdateCheckPresenter updateCheckPresenter) {
        presenter = updateCheckPresenter;
    }

    @Override
    public final void onSuccess(Object o) {
        UpdateResult result = (UpdateResult) o;
        if (result != null && result.bstatus != null
                && result.bstatus.code == 0) {
            UpdateCheckPresenter.saveUpdateInfo(result.data);// 保存升级信息 无论是否需要弹窗
            if (result.data != null && result.data.isNeedUpdate) {
                ((UpdateCheckView) presenter.view).showUpdateDialog(result.data.updateMsg);
            }
        }
    }
}
