// Stand-in for Android-PullToRefresh's LoadingLayoutProxy: sets labels on several loading layouts.
package com.handmark.pulltorefresh.library;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class LoadingLayoutProxy implements ILoadingLayout {
    /**
     * A list keeps a layout added twice, unlike the library's set, which holds it once.
     */
    private final List<LoadingLayout> layouts = new ArrayList<LoadingLayout>();

    public void addLayout(LoadingLayout layout) {
        if (layout != null) {
            layouts.add(layout);
        }
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setPullLabel(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setRefreshingLabel(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setReleaseLabel(releaseLabel);
        }
    }
}
