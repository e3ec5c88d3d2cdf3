/*
 * Feedback form that sends an email address and a message to the server. The send action cleans up
 * the email field, checks that both fields are filled and the address is valid, then shows a
 * progress dialog and makes a FEEDBACK request through dataLoader with id 1. handleMessage and
 * handleNetError both check for that code: success closes the screen with the server's status
 * description as its result, and a network error dismisses the dialog and shows a toast.
 */
package com.lantalio.presentation.ui.activity.setting;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.data.bean.request.FeedBackParam;
import com.lantalio.data.net.ApiConstants;
import com.lantalio.presentation.ui.activity.base.BaseActivity;
import com.lantalio.presentation.ui.widget.AutoCompleteEditText;
import com.lantalio.qua.R;
import com.lantalio.utils.CommonUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.inject.InjectView;

public class FeedbackActivity extends BaseActivity {

    @InjectView(value = R.id.llt_content)
    private LinearLayout lltContent;

    @InjectView(value = R.id.edt_email)
    private AutoCompleteEditText edtEmail;

    @InjectView(value = R.id.edt_feedback)
    private EditText edtFeedback;

    public FeedbackActivity() {
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings_feedback);
    }

    @Override
    protected final void onContentViewInflated() {
        toolbar.setTitle(getString(R.string.title_activity_feedback));
        setLeftLogEventName("SettingFeedBackBack");
        setupToolbar(toolbar);
        // Focus starts on the feedback field, and the content layout is made focusable so it can
        // take focus later, as handleMessage does after a successful send.
        focusEditText(edtFeedback);
        lltContent.setFocusable(true);
        lltContent.setFocusableInTouchMode(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_send:
                edtEmail.setText(edtEmail.getText().toString().trim().replaceAll("＠", "@"));
                boolean flag = false;
                String s = edtEmail.getText().toString();
                String s1 = edtFeedback.getText().toString();
                // If either field is empty, the empty-info toast is shown. refresh runs on this
                // path and on the valid path, but not when the address is invalid.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
                    flag = true;
                    refresh();
                    showToast3(getString(R.string.feed_back_empty_info));
                }
                if (!flag) {
                    if (!CommonUtils.isEmail(s))
                        showToast3(getResources().getString(R.string.feed_back_email_invalid));
                    else {
                        refresh();
                        showProgressDialog();
                        FeedBackParam feedbackparam = new FeedBackParam();
                        feedbackparam.content = s1;
                        // The email address travels in the param's phone field.
                        feedbackparam.phone = s;
                        // Request id 1 is the code that handleMessage and handleNetError match for
                        // this feedback request.
                        dataLoader.request(feedbackparam, ApiConstants.FEEDBACK, com.lantalio.data.bean.base.BaseResult.class, 1);
                    }
                }
                // The SettingFeedBackDone event is logged on every send tap, whether or not
                // validation passed.
                LocaleEventLogger.logEventWithLocale("SettingFeedBackDone");
                break;
        }
        // The send case also reaches the superclass handler, so its result is returned for every
        // menu item.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected final void onInitViews() {
        edtFeedback.setOnFocusChangeListener(new FeedbackTextFocusListener(this));
        edtEmail.setOnFocusChangeListener(new FeedbackEmailFocusListener(this));
    }

    protected final void handleNetError(int i) {
        // Only a failure of request 1 is handled here; other codes are ignored.
        if (i == 1) {
            dismissProgressDialog();
            showToast3(getResources().getString(R.string.tip_network_error));
        }
    }

    protected final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                dismissProgressDialog();
                lltContent.requestFocus();
                Bundle bundle = new Bundle();
                // The result bundle carries the server's bstatus.des under tag_feedback.
                // message.obj must be a BaseResult, or the cast throws ClassCastException.
                bundle.putString("tag_feedback", com.lantalio.data.bean.base.BaseResult.class.cast(message.obj).bstatus.des);
                finishWithResult(bundle);
                break;
        }
    }
}
