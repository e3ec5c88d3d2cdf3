/*
 * FragmentPagerAdapter that serves pages straight from the list it is given: the count is the list
 * size, and position n returns element n.
 */
package com.lantalio.presentation.ui.activity.other;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class DebugSettingPagerAdapter extends FragmentPagerAdapter {
    final DebugSettingActivity activity;
    ArrayList<Fragment> fragments;

    /**
     * The raw ArrayList is stored as is, not copied, and is read as a list of Fragment.
     */
    public DebugSettingPagerAdapter(DebugSettingActivity activity, FragmentManager fm, ArrayList list) {
        super(fm);
        this.activity = activity;
        fragments = list;
    }


    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }
}
