/*
 * Handles taps on drawer rows: it passes the tapped position to MainActivity, and if the activity
 * holds a pending runnable, posts it on the activity's handler 250 ms later and makes a second
 * call into the activity. It then marks the row selected in the adapter and closes the drawer.
 */
package com.lantalio.presentation.ui.activity.other;

import android.view.View;
import android.widget.AdapterView;

import com.lantalio.presentation.ui.adapter.DrawerAdapter;

final class DrawerItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;
    final DrawerAdapter adapter;

    DrawerItemClickListener(MainActivity mainactivity, DrawerAdapter draweradapter) {
        activity = mainactivity;
        adapter = draweradapter;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        MainActivity.access$2800(activity, i);
        if (activity.runnable != null) {
            activity.handler.postDelayed(activity.runnable, 250L);
            MainActivity.access$3100(activity);
        }
        adapter.setSelectedIndex(i);
        activity.mDrawerLayout.closeDrawers();
    }
}
