/*
 * A scroll listener for the photo chooser grid that keeps the fragment it was made for. Both
 * callbacks have empty bodies, so scrolling causes no action here.
 */
package com.lantalio.atom.browser.patch;

import android.widget.AbsListView;

final class ScrollListener implements AbsListView.OnScrollListener {

    final MultiPhotoChooserFragment fragment;

    ScrollListener(MultiPhotoChooserFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollstate) {
    }

    @Override
    public final void onScroll(AbsListView absListView,int firstItem,int visibleCount,int totalCount) {

    }
}
