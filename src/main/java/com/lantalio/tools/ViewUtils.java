/*
 * View helpers that do nothing for a null view. Hiding uses GONE, so a hidden view takes no layout
 * space.
 */
package com.lantalio.tools;

import android.view.View;
import android.widget.TextView;

public final class ViewUtils {

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
