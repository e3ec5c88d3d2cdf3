/*
 * Base fragment that fulfils the view contracts mostly by casting getActivity() to MVPActivity and
 * forwarding navigation, dialog, loading and refresh calls to it. Hosting it in another activity
 * type makes those casts throw ClassCastException, and calling them while detached dereferences a
 * null activity. Two dialog variants build their dialogs through DialogUtils with the host as
 * context. onPageShow and startFragment are final no-ops, and view setup is reduced to initViews.
 */
package com.lantalio.presentation.mvp;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lantalio.data.callback.PageDataStateDelegate;
import com.lantalio.presentation.ui.fragment.base.BaseFragment;
import com.lantalio.utils.DialogUtils;

public abstract class MVPFragment extends BaseFragment implements MvpView {


    /* ============================
     *        Life Cycle
     * ===========================*/

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Final and empty, so fragments cannot react to page visibility through this hook.
     */
    @Override
    public final void onPageShow() {
        // do not use
    }


    /* =======================
     *       MvpView 方法
     * ======================*/

    @Override
    public final void startActivity3(Class target, Bundle bundle) {
        ((MVPActivity)getActivity()).startActivity3(target, bundle);
    }

    /**
     * Passes a null bundle to the host's openActivity.
     */
    @Override
    public final void startActivity2(Class<? extends Activity> target) {
        ((MVPActivity)getActivity()).openActivity(target, null);
    }

    @Override
    public final void openActivity(Class<? extends Activity> target, Bundle bundle) {
        ((MVPActivity)getActivity()).openActivity(target, bundle);
    }

    @Override
    public final void replaceActivity(Class<? extends Activity> target, Bundle bundle) {
        ((MVPActivity)getActivity()).replaceActivity(target, bundle);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Calls the activity without the cast, so any host type works here.
        getActivity().overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void finish() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * Final no-op, so requests to open a fragment from here are dropped.
     */
    @Override
    public final void startFragment(Class<? extends Fragment> target) {// do not use
    }


    /* ============================
     *        DialogView 方法
     * ===========================*/

    @Override
    public void showToast(String msg) {
        ((MVPActivity)getActivity()).showToast(msg);
    }

    @Override
    public void showDialog(String msg, DialogInterface.OnClickListener onClickListener) {
        // Built through DialogUtils with the host as context, while the five-argument
        // showConfirmDialog below delegates to the host's own method.
        DialogUtils.showConfirmDialog(((MVPActivity) getActivity()), msg, onClickListener);
    }

    @Override
    public final void showDialog(String msg, String buttonText, DialogInterface.OnClickListener onClickListener) {
        DialogUtils.showDialogWithButtonText(((MVPActivity) getActivity()), msg, buttonText, onClickListener);
    }

    @Override
    public final void showMessage(String msg) {
        DialogUtils.showDialog(((MVPActivity) getActivity()), msg);
    }

    @Override
    public final void showConfirmDialog(String msg, String okButtonText, String cancelButtonText,
                                        DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
        ((MVPActivity)getActivity()).showConfirmDialog(msg, okButtonText, cancelButtonText, okClickListener, cancelClickListener);
    }


    /**
     * Loading, error, toast, message and page-state calls all go to the host, so their effect is
     * whatever the activity does for its own screen.
     */
    @Override
    public void showLoading() {
        ((MVPActivity) getActivity()).showLoading();
    }

    @Override
    public void showError() {
        ((MVPActivity) getActivity()).showError();
    }

    @Override
    public void hideLoading() {
        ((MVPActivity) getActivity()).hideLoading();
    }

    @Override
    public void showToast2(String msg) {
        ((MVPActivity) getActivity()).showToast2(msg);
    }

    @Override
    public void showMessage2(String msg) {
        ((MVPActivity) getActivity()).showMessage2(msg);
    }

    @Override
    public void showPageState(String msg, PageDataStateDelegate delegate) {
        ((MVPActivity) getActivity()).showPageState(msg, delegate);
    }


    /* ============================
     *        Refreshable 方法
     * ===========================*/

    @Override
    public final void refresh() {
        ((MVPActivity) getActivity()).refresh();
    }


    /* ============================
     *        实现
     * ===========================*/

    /**
     * 这个方法最小化，里面只初始化View，将实际工作交给presenter和子类
     */
    @Override
    protected final void setupViews() {
        // Final, so subclasses do their setup in initViews only.
        initViews();
    }


    /**
     * 子类重写
     */
    protected abstract void initViews();
}
