/*
 * Runnable that stores a position at construction and, when run, passes it with the activity to
 * MainActivity.access$3000.
 */
package com.lantalio.presentation.ui.activity.other;

final class PositionRunnable implements Runnable {
    final MainActivity activity;
    final int position;

    PositionRunnable(MainActivity mainactivity, int i) {
        activity = mainactivity;
        position = i;
    }

    public final void run() {
        MainActivity.access$3000(activity, position);
    }
}
