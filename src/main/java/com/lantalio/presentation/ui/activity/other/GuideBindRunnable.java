package com.lantalio.presentation.ui.activity.other;

import com.lantalio.utils.CacheUtils;

final class GuideBindRunnable implements Runnable {

    final GuideActivity activity;

    GuideBindRunnable(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Runs off the main thread and always sets is_bind to true.
        CacheUtils.putBoolean("is_bind", true);
    }
}
