/*
 * Shows a full-screen login prompt whose sign-up, log-in, skip and close controls each get a
 * listener after view injection. Sign-up and log-in launch LoginActivity. Skip simulates a
 * close-icon click, and close notifies the host activity through LoginCloseListener. Show, close
 * and button events are logged with LocaleEventLogger, and the window is a title-less
 * LoginStyledDialog.
 */
package com.lantalio.presentation.ui.widget.dialog.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalio.qua.R;
import com.lantalio.utils.ColorFilterUtils;
import com.lantalio.utils.LocaleEventLogger;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

/**
 * login dialog
 */
public final class LoginDialog extends android.app.DialogFragment {

    @InjectView(id = R.id.iv_close)
    ImageView closeIcon;
    @InjectView(id = R.id.btn_sign_up)
    Button signUpButton;
    @InjectView(id = R.id.btn_log_in)
    Button logInButton;
    @InjectView(id = R.id.tv_skip)
    TextView skipView;

    // tells the hosting activity that the login dialog was closed
    static void notifyClosed(LoginDialog dialog) {
        // The host is told only if it implements LoginCloseListener; the close event is logged
        // either way, and nothing here dismisses the dialog.
        Activity activity = dialog.getActivity();
        if (activity instanceof LoginCloseListener) {
            ((LoginCloseListener) activity).onLoginClosed();
        }
        LocaleEventLogger.logEventWithLocale("LoginDialogClose");
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first, because the listeners below are set on the injected fields.
        ViewInjector.inject(this);
        signUpButton.setOnClickListener(new SignUpClickListener(this));
        logInButton.setOnClickListener(new LogInClickListener(this));
        skipView.setOnClickListener(new SkipClickListener(this));
        closeIcon.setOnClickListener(new CloseIconClickListener(this));
        ColorFilterUtils.tintImageView(closeIcon, getResources().getColor(R.color.inter_flight_common_blue));
        //on login dialog show
        LocaleEventLogger.logEventWithLocale("LoginDialogShow");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.login_full_screen, container, false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle runs before getTheme so the returned dialog uses the AppCompat alert style with
        // no title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialog_AppCompat);
        return new LoginStyledDialog(this, getActivity(), getTheme());
    }

}
