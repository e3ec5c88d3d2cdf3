package com.lantalio.framework.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

/**
 * Swipe-back for a screen: a mostly horizontal swipe to the right of a quarter of the screen width
 * goes back. Other touches reach the window as usual. Flipping is on unless the screen's bundle
 * holds "flip_enabled" false.
 */
public class FlipActivityHelper {
    private static final String KEY_FLIP_ENABLED = "flip_enabled";
    private final Activity activity;
    private boolean flipEnabled = true;
    private boolean flipped;
    private float downX;
    private float downY;

    public FlipActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(Bundle bundle) {
        if (bundle != null) {
            flipEnabled = bundle.getBoolean(KEY_FLIP_ENABLED, true);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_FLIP_ENABLED, flipEnabled);
    }

    public boolean isFlipEnabled() {
        return flipEnabled;
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            activity.onUserInteraction();
            downX = ev.getX();
            downY = ev.getY();
            flipped = false;
        } else if (flipEnabled && !flipped && ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            float dy = Math.abs(ev.getY() - downY);
            if (dx > activity.getResources().getDisplayMetrics().widthPixels / 4 && dy < dx / 2) {
                // The rest of the gesture is cancelled for the views and the screen goes back.
                flipped = true;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                activity.getWindow().superDispatchTouchEvent(cancel);
                cancel.recycle();
                activity.onBackPressed();
                return true;
            }
        }
        if (flipped) {
            return true;
        }
        return activity.getWindow().superDispatchTouchEvent(ev) || activity.onTouchEvent(ev);
    }
}
