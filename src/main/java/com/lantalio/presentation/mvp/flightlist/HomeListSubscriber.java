/*
 * Routes the response of HomeListPresenter.requestList: success casts the value to BaseResult and
 * passes it to onResult, failure first runs the base handling and then reports a network error to
 * the IndexView.
 */
package com.lantalio.presentation.mvp.flightlist;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.domain.interactor.BaseSubscriber;
import com.lantalio.presentation.mvp.contract.IndexView;
import com.lantalio.presentation.ui.widget.dialog.DialogListener;

final class HomeListSubscriber extends BaseSubscriber {
    final HomeListPresenter presenter;

    @Override
    public final void onSuccess(Object o) {
        BaseResult data = (BaseResult) o;
        presenter.onResult(data);
    }

    public HomeListSubscriber(HomeListPresenter homeListPresenter, DialogListener mDialogListener) {
        super(mDialogListener);
        presenter = homeListPresenter;
    }

    @Override
    public final void onFailure(Throwable e) {
        super.onFailure(e);
        ((IndexView) presenter.view).onNetError();
    }
}
