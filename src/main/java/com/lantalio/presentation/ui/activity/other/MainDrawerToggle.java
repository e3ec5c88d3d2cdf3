/*
 * Drawer toggle that ties MainActivity's drawer layout to its toolbar and passes the drawer_open
 * and drawer_close strings as the open and close accessibility descriptions; it keeps a
 * MainActivity reference but adds no behavior of its own.
 */
package com.lantalio.presentation.ui.activity.other;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;

import com.lantalio.qua.R;

final class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    MainDrawerToggle(MainActivity activity1, Activity activity2, DrawerLayout drawerlayout, Toolbar toolbar) {
        super(activity2, drawerlayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        activity = activity1;
    }
}
