package com.lantalio.presentation.ui.fragment;

import android.text.TextUtils;

final class LoadCrashLogTask implements Runnable {
    final ExceptionFragment fragment;

    LoadCrashLogTask(ExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Crash files are read only once; a non-empty logDir is reused.
        if(TextUtils.isEmpty(fragment.logDir)) {
            fragment.logDir = ExceptionFragment.readLogFiles("/AppCrash");
        }
        // View updates are handed to the UI thread.
        fragment.getActivity().runOnUiThread(new UpdateCrashViewTask(this));
    }
}
