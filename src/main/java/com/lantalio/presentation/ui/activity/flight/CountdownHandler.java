/*
 * Turns countdown ticks into changes on the get-code button of OrderSearchActivity. msg.what holds
 * the remaining seconds.
 */
package com.lantalio.presentation.ui.activity.flight;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lantalio.qua.R;

import java.lang.ref.WeakReference;

final class CountdownHandler extends Handler {
		/**
		 * The weak reference lets the activity be collected; a message that arrives after that is
		 * dropped.
		 */
		private WeakReference<OrderSearchActivity> activityRef;

		public CountdownHandler(OrderSearchActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public final void handleMessage(Message msg) {
			OrderSearchActivity activity = activityRef.get();
			if (activity != null) {
				// At zero or below, the countdown ends: the timer is cancelled and released. The
				// label becomes get_code for -10 and get_code_again otherwise. The button is
				// enabled only if the trimmed mobile number is not empty.
				if (msg.what <= 0) {
					if (activity.timer != null) {
						activity.timer.cancel();
						activity.releaseTimer();
					}
					activity.getCodeView.setText(msg.what == -10 ? R.string.get_code : R.string.get_code_again);
					activity.getCodeView.setEnabled(!TextUtils.isEmpty(activity.mobileEdit.getText().toString().trim()));
					activity.refreshButtons();
				} else {
					if (activity.getCodeView.isEnabled()) {
						activity.getCodeView.setEnabled(false);
					}
					// For example, what = 42 shows "42s" on the disabled button.
					activity.getCodeView.setText(msg.what + "s");
				}
			}
		}
	}
