/*
 * Timer task whose every run sets UpdateCheckPresenter's static update-checked flag back to false.
 */
package com.lantalio.presentation.ui.activity.other;

import com.lantalio.presentation.mvp.flightlist.UpdateCheckPresenter;

import java.util.TimerTask;

final class MainTimerTask extends TimerTask {
    final MainActivity activity;

    MainTimerTask(MainActivity activity1) {
        super();
        activity = activity1;
    }

    public final void run() {
        UpdateCheckPresenter.setUpdateChecked(false);
    }
}
