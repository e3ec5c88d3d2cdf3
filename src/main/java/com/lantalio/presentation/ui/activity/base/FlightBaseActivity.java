/*
 * Root activity that creates a Handler and a DataManager in onCreate and releases both in
 * onDestroy. sendMessage and sendFailureMessage turn load results into handler messages: the
 * method id goes in what, and arg1 is 0 on success or -1 on failure. It records Flurry sessions
 * and page views between onStart and onStop. It also manages the soft keyboard and a single reused
 * toast.
 */
package com.lantalio.presentation.ui.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.lantalio.application.FlightApplication;
import com.lantalio.data.net.DataManager;
import com.lantalio.data.net.MessageSender;
import com.lantalio.presentation.mvp.view.InputView;
import com.lantalio.tools.log.Logger;

public class FlightBaseActivity extends AppCompatActivity implements MessageSender, InputView {
    public Handler handler;
    private Toast mToast;
    public DataManager dataLoader;

    protected void handleMessage(Message m) {

    }

    protected void handleNetError(int errorKey) {
        Logger.debug("netError");
    }

    @Override
    public final void sendMessage(Object data, int method) {
        Message message = Message.obtain();
        message.what = method;
        message.obj = data;
        message.arg1 = 0;
        handler.sendMessage(message);
    }

    @Override
    public final void sendFailureMessage(int method) {
        Message message = Message.obtain();
        message.arg1 = -1;
        message.what = method;
        handler.sendMessage(message);
    }

    public void showToast3(String msg) {
        // One toast is reused and only its text replaced, so quick repeated calls update the shown
        // toast instead of queuing new ones.
        if (mToast == null) {
            mToast = Toast.makeText(FlightApplication.getContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    public final void focusEditText(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard task runs on the handler after the delay. onDestroy removes it if the
        // activity goes away first.
        handler.postDelayed(new ShowSoftInputTask(this, editText), 498);
    }

    @Override
    public final void refresh() {
        // Hides the soft keyboard. When nothing has focus, getCurrentFocus returns null and the
        // resulting exception is only logged.
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService("input_method");
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this);
        FlurryAgent.onPageView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(new FlightMessageHandler(this));
        dataLoader = new DataManager(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.dataLoader.release();
        // Clears pending messages and delayed tasks, such as the keyboard task, so none run after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }
}
