package com.lantalio.framework.view.listener;

import android.view.View;

/**
 * Hands each click on to the wrapped listener, so one screen can serve the clicks of several
 * views.
 */
public class ClickListenerWrapper implements View.OnClickListener {
    private final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
