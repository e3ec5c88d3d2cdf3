/*
 * Starts an update check when onCreate runs and handles results from screens it launched. The
 * UseCase response goes to UpdateResultSubscriber, which caches update data through saveUpdateInfo
 * and may show a dialog. onActivityResult acts only on RESULT_OK and dispatches by request code:
 * 16 reports a language change, 5 refreshes login state, 3 shows feedback text, and any other code
 * is ignored. updateChecked is static, so its value is shared by every instance and outlives any
 * single screen.
 */
package com.lantalio.presentation.mvp.flightlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lantalio.data.bean.result.UpdateResult.UpdateData;
import com.lantalio.domain.interactor.UseCase;
import com.lantalio.presentation.mvp.BasePresenter;
import com.lantalio.presentation.mvp.contract.UpdateCheckView;
import com.lantalio.utils.CacheUtils;
import com.lantalio.utils.LocaleManager;
import com.lantalio.utils.UserManager;

public final class UpdateCheckPresenter extends BasePresenter {
    private final UseCase service;

    private static Boolean updateChecked = false;

    private String mainActivityTag;

    private boolean dataRequested;

    public UpdateCheckPresenter(UseCase service1) {
        service = service1;
    }

    @Override
    public final void attachView(Object view1) {
        view = (UpdateCheckView) view1;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        dataRequested = false;
        // dataRequested is reset on each create; markRequested is the only method that sets it to
        // true.
        service.execute(new UpdateResultSubscriber(this));
    }

    @Override
    public final void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (service != null) {
            // service is final, so it is only unsubscribed and never nulled.
            service.unsubscribe();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 16) {
                ((UpdateCheckView) view).onLanguageChanged();
            } else if (requestCode == 5) {
                UpdateCheckView updateCheckView = (UpdateCheckView) view;
                UserManager.getInstance();
                updateCheckView.showLoginState(UserManager.isLoggedIn());
            } else if (requestCode == 3) {
                // 意见反馈消息处理
                ((UpdateCheckView) view).showFeedback(data.getStringExtra("tag_feedback"));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("tag_main_activity", mainActivityTag);
    }

    public final void markRequested() {
        this.dataRequested = true;
    }

    public static void reset() {
    }

    public static boolean isUpdateChecked() {
        return updateChecked;
    }

    public static void setUpdateChecked(boolean updateChecked) {
        UpdateCheckPresenter.updateChecked = updateChecked;
    }

    public static void saveUpdateInfo(UpdateData data) {
        if (data != null) {
            // The cached object carries the locale language current at save time; null data is not
            // cached and leaves any earlier entry in place.
            data.language = LocaleManager.getCurrentLocale().getLanguage();
            CacheUtils.putObject("update_info", data);
        }
    }
}
