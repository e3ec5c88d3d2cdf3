/*
 * Runnable that loads crash logs into the fragment, then posts UpdateCrashViewTask to the UI
 * thread to show them.
 */
package com.lantalio.presentation.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;

final class LoadCrashLogTask implements Runnable {
    final ExceptionFragment fragment;

    LoadCrashLogTask(ExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Crash files are read only once; a non-empty crashLogText is reused.
        if(TextUtils.isEmpty(fragment.crashLogText)) {
            fragment.crashLogText = ExceptionFragment.readLogFiles("/AppCrash");
        }
        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached; the UI update is then skipped,
        // but the loaded text stays in crashLogText.
        if(activity == null) {
            return;
        }
        activity.runOnUiThread(new UpdateCrashViewTask(this));
    }
}
