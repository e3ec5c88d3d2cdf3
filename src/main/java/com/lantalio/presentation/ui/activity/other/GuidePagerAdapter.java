/*
 * Supplies the guide ViewPager with one inflated page per entry in the activity's imgRes, showing
 * the bitmap that GuideActivity.bitMaps holds under that resource id. Pages are added to and
 * removed from the container directly, and the page view itself is the key object handed back to
 * the pager.
 */
package com.lantalio.presentation.ui.activity.other;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lantalio.qua.R;

final class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity1) {
        super();
        activity = activity1;
    }

    public final void destroyItem(ViewGroup viewgroup, int i, Object obj) {
        viewgroup.removeView((View) obj);
    }

    public final int getCount() {
        return activity.imgRes.length;
    }

    public final Object instantiateItem(ViewGroup viewgroup, int i) {
        View view = activity.layoutInflater.inflate(R.layout.view_guide, null);
        ((ImageView) view.findViewById(R.id.img_guide)).setImageBitmap((Bitmap) GuideActivity.bitMaps.get(activity.imgRes[i]));
        viewgroup.addView(view);
        return view;
    }

    /**
     * instantiateItem returns the view as its key, so equality is enough to match a page to its
     * view.
     */
    public final boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }
}
