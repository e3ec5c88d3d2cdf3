/*
 * Preconfigures the pull-to-refresh list so it can be pulled at both ends, with labels taken from
 * resources for the header and footer loading layouts.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantalio.qua.R;

public class PullToRefreshListViewBase extends PullToRefreshListView {

    public PullToRefreshListViewBase(Context context) {
        this(context, null);
    }

    public PullToRefreshListViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((ListView)getRefreshableView()).setFooterDividersEnabled(true);
//        取消掉OverScroll方式的上拉加载
        setPullToRefreshOverScrollEnabled(false);
        // BOTH enables both the header pull and the footer pull.
        setMode(Mode.BOTH);
        // The first proxy flag selects the header and the second the footer. The header shows the
        // same refresh label in all three states.
        ILoadingLayout headerProxy = getLoadingLayoutProxy(true, false);
        headerProxy.setPullLabel(getResources().getString(R.string.refresh_label));
        headerProxy.setRefreshingLabel(getResources().getString(R.string.refresh_label));
        headerProxy.setReleaseLabel(getResources().getString(R.string.refresh_label));
        // The footer uses the string_null resource while pulling, the refresh label while loading
        // and the load-more label when a release would trigger loading.
        ILoadingLayout footerProxy = getLoadingLayoutProxy(false, true);
        footerProxy.setPullLabel(getResources().getString(R.string.string_null));
        footerProxy.setRefreshingLabel(getResources().getString(R.string.refresh_label));
        footerProxy.setReleaseLabel(getResources().getString(R.string.load_more_label));
    }

}
