/*
 * Adapts the handmark pull-to-refresh ListView for this app. Both constructors end in the same
 * setup: footer dividers on, over-scroll off, pulling at both ends, and label strings for the
 * header and footer loading layouts.
 */
package com.lantalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lantalio.qua.R;

public class PullToRefreshListViewBase extends PullToRefreshListView {
    public PullToRefreshListViewBase(Context context) {
        // Delegates so that the setup runs in one place.
        this(context, null);
    }

    public PullToRefreshListViewBase(Context context, AttributeSet attrs) {
        // The superclass must build the refreshable ListView and loading layouts before they are
        // configured below.
        super(context, attrs);

        ((ListView) getRefreshableView()).setFooterDividersEnabled(true);
        //不允许滑过头
        setPullToRefreshOverScrollEnabled(false);
        //设置支持上下拉动
        setMode(PullToRefreshBase.Mode.BOTH);
        //设置刷新提示
        ILoadingLayout startLabels = getLoadingLayoutProxy(true, false);
        // The proxy for (true, false) covers only the header, so these labels apply to pull-down
        // refresh.
        startLabels.setPullLabel(getResources().getString(R.string.refresh_label));// 正常状态
        startLabels.setRefreshingLabel(getResources().getString(R.string.refresh_label));// 刷新状态
        startLabels.setReleaseLabel(getResources().getString(R.string.refresh_label));// 松开刷新
        // The proxy for (false, true) covers only the footer, which serves pull-up loading.
        ILoadingLayout endLabels = getLoadingLayoutProxy(false, true);
        // Pulling up shows the string_null resource until release; releasing shows the load-more
        // text.
        endLabels.setPullLabel(getResources().getString(R.string.string_null));
        endLabels.setRefreshingLabel(getResources().getString(R.string.refresh_label));
        endLabels.setReleaseLabel(getResources().getString(R.string.load_more_label));
    }

}
