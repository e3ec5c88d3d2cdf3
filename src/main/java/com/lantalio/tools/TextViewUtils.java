package com.lantalio.tools;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class TextViewUtils {

    /**
     * Empty text hides the view; any other text is shown.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
