/*
 * Base for all pages: onCreate creates the main-thread Handler, wired to the callback from
 * genCallback, plus the login and remote managers, and onDestroy clears the Handler's queue and
 * releases both managers. Background results reach the page through sendData, which wraps them in
 * a Message for that Handler, and the soft-keyboard and tip-popup helpers schedule their delayed
 * work on the same Handler. Every helper that touches mHandler therefore needs onCreate to have
 * run first.
 */
package com.lantalio.activity.base;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.lantalio.FlightApplication;
import com.lantalio.common.DataSender;
import com.lantalio.common.RemoteManager;
import com.lantalio.remote.LoginManager;
import com.lantalio.tools.log.AppLogger;

/**
 * 
 * @description: 所有Activity的基类。完成一些基础操作，例如Toast、显示软键盘、向后台发消息、处理后台返回的消息的功能。
 */
public class FlightBaseActivity extends FragmentActivity implements DataSender {

    public static final int LoadingIndicatorMode_None = 0;
    public static final int LoadingIndicatorMode_Dialog = 1;
    public static final int LoadingIndicatorMode_Page = 2;

    protected LoginManager remoteSvcProxy;
    protected RemoteManager remote;

    // 提示框
    private Toast mToast;
    // 主线程handler
    public Handler mHandler;

    public LoginManager getRemoteSvcProxy() {
        return remoteSvcProxy;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Subclasses can override this to supply their own callback; it is consulted once, when
     * onCreate builds mHandler.
     */
    protected Handler.Callback genCallback() {
        return new CallbackHandler(this);
    }

    /**
     * 处理Handler消息，供子类重写。
     * 
     * @param msg
     */
    protected void handleMessage(Message msg) {

    }

    /**
     * msg becomes Message.what and result Message.obj; the message is queued, so it is handled
     * later on the Handler's thread, not during this call.
     */
    public void sendData(Object result, int msg) {
        Message message = new Message();
        message.what = msg;
        message.obj = result;
        mHandler.sendMessage(message);
    }

    @Override
    public void sendData(Object result, int msg, int arg) {
        Message message = new Message();
        message.what = msg;
        message.arg1 = arg;
        message.obj = result;
        mHandler.sendMessage(message);
    }

    /**
     * 显示一个Toast。
     * 
     * @param msg
     *            要显示的Toast内容。
     */
    public void showToast(String msg) {
        // One Toast is reused, so a new message replaces the text of the current one instead of
        // queueing another; it is built on the application context.
        if (mToast == null) {
            mToast = Toast.makeText(FlightApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * 打开软键盘
     * 
     * @param editText
     *            需要弹出软软键盘的EditText组件
     */
    public void openSoftinput(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Opening the keyboard is deferred by 498 ms on the main Handler, after focus has been
        // requested.
        mHandler.postDelayed(new SoftInputOpenTask(this, editText),
                500 - 2);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        try {
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));
            // getCurrentFocus() returns null when no view has focus; the resulting exception is
            // caught and logged, so the call then does nothing.
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            AppLogger.log(e);
        }
    }

    public PopupWindow showTipView(View tipView) {
        View blackView = tipView;

        // The popup is created full-screen and focusable but not shown here; the caller shows the
        // returned window.
        PopupWindow popupWindow = new PopupWindow(blackView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

        mHandler.postDelayed(new TipViewDismissTask(this,
                popupWindow), 100);

        popupWindow.setTouchInterceptor(new TouchInterceptorTask(
                this, popupWindow));

        return popupWindow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler(genCallback());
        remoteSvcProxy = new LoginManager(this);
        remote = new RemoteManager(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so delayed keyboard or tip
        // tasks and queued data never run on a destroyed page.
        mHandler.removeCallbacksAndMessages(null);
        remoteSvcProxy.release();
        remote.release();
    }

    @Override
    public void finish() {
        // The managers are released in onDestroy(), which also covers a page destroyed by the
        // system without finish().
        super.finish();
    }

}
