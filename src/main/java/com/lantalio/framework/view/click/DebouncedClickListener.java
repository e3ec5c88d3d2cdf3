package com.lantalio.framework.view.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to the wrapped listener, dropping clicks that follow the last one passed
 * within 500 ms.
 */
public class DebouncedClickListener implements View.OnClickListener {

    private static final long INTERVAL = 500L;

    private final View.OnClickListener listener;
    private long lastClick = -INTERVAL;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= INTERVAL) {
            lastClick = now;
            listener.onClick(v);
        }
    }
}
