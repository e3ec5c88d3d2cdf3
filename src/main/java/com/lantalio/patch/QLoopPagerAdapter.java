package com.lantalio.patch;

import android.support.v4.view.PagerAdapter;

/**
 * Adapter for QLoopViewPager. With looping on, getCount() includes one extra page at each end: a
 * copy of the last real page first and a copy of the first real page last.
 */
public abstract class QLoopPagerAdapter extends PagerAdapter {
    private final boolean loopEnabled;

    protected QLoopPagerAdapter(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public boolean isLoopEnabled() {
        return loopEnabled;
    }
}
