package com.lantalio.presentation.ui.activity.other;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

/**
 * Binds the drawer toggle to the given DrawerLayout and Toolbar; activity1 is kept only as a
 * reference.
 */
final class MainDrawerToggle extends android.support.v7.app.b_2 {
    final MainActivity activity;

    MainDrawerToggle(MainActivity activity1, Activity activity2, DrawerLayout drawerlayout, Toolbar toolbar) {
        super(activity2, drawerlayout, toolbar);
        activity = activity1;
    }
}
