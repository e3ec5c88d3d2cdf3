/*
 * Countdown that disables the verify-code button and shows the retry label with the seconds left
 * on each tick, then re-enables it with the normal label when done; the total time and tick
 * interval come from the constructor in milliseconds.
 */
package qunar.sdk.pay.view.customview;

import android.os.CountDownTimer;

import qunar.sdk.pay.R;

class VerifyCodeTimer extends CountDownTimer {
    final NeedPayView view;

    VerifyCodeTimer(NeedPayView needPayView, long l, long l2) {
        super(l, l2);
        this.view = needPayView;
    }

    @Override
    public void onTick(long l) {
        view.verifyCode.getBtnOperater().setEnabled(false);
        // Integer division drops the fraction, so 59500 ms left is shown as (59).
        view.verifyCode.getBtnOperater().setText(view.getResources().getString(R.string.qmp_sdk_get_verfy_code_again) + "(" + (l / 1000) + ")");

    }

    @Override
    public void onFinish() {
        view.verifyCode.getBtnOperater().setEnabled(true);
        view.verifyCode.getBtnOperater().setText(view.getResources().getString(R.string.qmp_sdk_get_verify_code));

    }
}
