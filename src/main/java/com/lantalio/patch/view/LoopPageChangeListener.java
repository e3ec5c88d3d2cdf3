package com.lantalio.patch.view;

import android.support.v4.view.ViewPager;

/**
 * Passes page events on to the pager's outside listener with real positions, and when the pager
 * comes to rest on one of the two copy pages, jumps without animation to the page it copies.
 */
final class LoopPageChangeListener implements ViewPager.OnPageChangeListener {
    final QLoopViewPager pager;

    LoopPageChangeListener(QLoopViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pager.listener != null) {
            pager.listener.onPageScrolled(pager.toRealPosition(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.listener != null) {
            pager.listener.onPageSelected(pager.toRealPosition(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && pager.adapter != null && pager.adapter.isLoopEnabled()) {
            int count = pager.adapter.getCount();
            int current = pager.getCurrentItem();
            if (count > 1 && (current == 0 || current == count - 1)) {
                pager.setCurrentItem(pager.toRealPosition(current) + 1, false);
            }
        }
        if (pager.listener != null) {
            pager.listener.onPageScrollStateChanged(state);
        }
    }
}
