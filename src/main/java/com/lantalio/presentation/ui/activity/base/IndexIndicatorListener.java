/*
 * Shows IndexActivity's tvIndicator while the index bar is pressed and hides it on release,
 * logging an event built from tagName each time it is released.
 */
package com.lantalio.presentation.ui.activity.base;

import android.text.TextUtils;
import android.view.View;

import com.lantalio.presentation.ui.widget.IndexBarTouchListener;
import com.lantalio.utils.LocaleEventLogger;

final class IndexIndicatorListener implements IndexBarTouchListener {
    final IndexActivity activity;

    IndexIndicatorListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchDown() {
        // Empty or single-space text counts as nothing to show, so the press falls through to the
        // release path, which also hides and logs.
        if (activity.tvIndicator.getText().length() != 0 && !" ".equals(activity.tvIndicator.getText().toString())) {
            activity.tvIndicator.setVisibility(View.VISIBLE);
        } else {
            onTouchUp();
        }
    }

    @Override
    public final void onTouchUp() {
        activity.tvIndicator.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(activity.tagName)) {
            // Commas in tagName become "Index" to form the event name, e.g. "A,B" is logged as
            // "AIndexB".
            LocaleEventLogger.logEventWithLocale(activity.tagName.replace(",", "Index"));
        }
    }
}
