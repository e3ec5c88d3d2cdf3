/*
 * Logs the SettingFeedBackEmail event each time the watched view gains focus; losing focus logs
 * nothing, and the stored activity is not used.
 */
package com.lantalio.presentation.ui.activity.setting;

import android.view.View;

import com.lantalio.utils.LocaleEventLogger;

final class FeedbackEmailFocusListener implements android.view.View.OnFocusChangeListener {
    final FeedbackActivity activity;

    FeedbackEmailFocusListener(FeedbackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    public final void onFocusChange(View view, boolean flag) {
        if (flag)
            LocaleEventLogger.logEventWithLocale("SettingFeedBackEmail");
    }
}
