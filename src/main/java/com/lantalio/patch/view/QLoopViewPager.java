/*
 * ViewPager that accepts only a QLoopPagerAdapter and keeps its own page-change listener installed
 * on the superclass. A caller's listener is stored in listener and not passed to ViewPager; the
 * internal LoopPageChangeListener is built with this pager. With looping on, raw positions include
 * one extra page at each end; toRealPosition maps them back to adapter indices, and setAdapter
 * starts at raw position 1.
 */
package com.lantalio.patch.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.lantalio.patch.QLoopPagerAdapter;

public class QLoopViewPager extends ViewPager {
    /**
     * Created during field initialisation, before the constructors call attachInternalListener.
     */
    OnPageChangeListener internalListener = new LoopPageChangeListener(this);
    OnPageChangeListener listener;
    QLoopPagerAdapter adapter;

    public QLoopViewPager(Context context) {
        super(context);
        attachInternalListener();
    }

    public QLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        attachInternalListener();
    }

    private void attachInternalListener() {
        super.setOnPageChangeListener(internalListener);
    }

    @Override
    public void setAdapter(PagerAdapter pagerAdapter) {
        // Any other adapter type throws, and so does null, because instanceof is false for null.
        if (!(pagerAdapter instanceof QLoopPagerAdapter)) {
            throw new RuntimeException("must set a QLoopPagerAdapter");
        }
        this.adapter = (QLoopPagerAdapter) pagerAdapter;
        super.setAdapter(pagerAdapter);
        // Raw position 1 is the first real page (toRealPosition maps 1 to 0); position 0 is the
        // leading extra page.
        if (this.adapter.isLoopEnabled() && pagerAdapter.getCount() > 1) {
            setCurrentItem(1);
        }
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // The caller's listener is kept here and not handed to ViewPager, so the internal listener
        // stays installed.
        this.listener = listener;
    }

    /**
     * Raw pager position to real index: first goes to count - 3, last to 0, others down by one;
     * e.g. count 5 gives 0 to 2, 4 to 0 and 3 to 2.
     */
    public final int toRealPosition(int position) {
        // With no adapter, looping off, or one page or fewer, the raw position is returned
        // unchanged.
        if (null != adapter && adapter.isLoopEnabled() && adapter.getCount() > 1) {
            if (position == 0) {
                position = adapter.getCount() - 3;
            } else if (position == adapter.getCount() - 1) {
                position = 0;
            } else {
                position = position - 1;
            }
        }
        return position;
    }

    @Override
    @Deprecated
    public int getCurrentItem() {
        return super.getCurrentItem();
    }
}
