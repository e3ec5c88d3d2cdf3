/*
 * Keeps the guide screen's page indicators and bottom button in step with the ViewPager. On each
 * page selection it gives the selected index's indicator the focused background and resets the
 * others, and on the last image it shows the button in place of the indicator row.
 */
package com.lantalio.presentation.ui.activity.other;

import android.support.v4.view.ViewPager;

import com.lantalio.qua.R;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity1) {
        activity = activity1;
    }

    public final void onPageScrollStateChanged(int i) {
    }

    public final void onPageScrolled(int i, float f, int j) {
    }

    public final void onPageSelected(int i) {
        for (int j = 0; j < activity.imageViews.length; j++) {
            activity.imageViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
            if (i != j) {
                activity.imageViews[j].setBackgroundResource(R.drawable.page_indicator);
            }
        }

        // With five entries in imgRes, selecting index 4 hides the indicator row (8, GONE) and
        // shows the button (0, VISIBLE); any other index does the reverse.
        if (i == -1 + activity.imgRes.length) {
            activity.viewPoints.setVisibility(8);
            activity.btnBottom.setVisibility(0);
            return;
        } else {
            activity.viewPoints.setVisibility(0);
            activity.btnBottom.setVisibility(8);
            return;
        }
    }
}
