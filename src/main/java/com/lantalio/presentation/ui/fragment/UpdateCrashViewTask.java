/*
 * UI-thread step that shows the loaded crash text in errorText, then checks rb_error in the
 * category group.
 */
package com.lantalio.presentation.ui.fragment;

import com.lantalio.qua.R;

final class UpdateCrashViewTask implements Runnable {
    final LoadCrashLogTask task;

    UpdateCrashViewTask(LoadCrashLogTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.fragment.errorText.setText(task.fragment.crashLogText);
        task.fragment.categoryGroup.check(R.id.rb_error);
    }
}
