/*
 * Timer tick that counts down the shared static waitingTime once per run and sends the new value
 * to timeHandler as the message code.
 */
package com.lantalio.presentation.ui.activity.flight;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    	final OrderSearchActivity activity;
        CountdownTask(OrderSearchActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void run() {
			// waitingTime is static, so it is shared by every instance. For example, 60 becomes
			// 59, and 59 is sent.
			OrderSearchActivity.waitingTime--;
			activity.timeHandler.sendEmptyMessage(OrderSearchActivity.waitingTime);
		}
	}
