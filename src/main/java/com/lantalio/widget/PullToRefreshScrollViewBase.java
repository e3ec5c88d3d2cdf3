/*
 * Adapts the handmark pull-to-refresh ScrollView so that both constructors end in the same setup.
 * Only the header (pull-down) loading layout gets labels; nothing here sets footer labels or the
 * pull mode.
 */
package com.lantalio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lantalio.qua.R;

/**
 * <pre>
 * Description: PullToRefreshScrollView封装
 * </pre>
 */
public class PullToRefreshScrollViewBase extends PullToRefreshScrollView {

    public PullToRefreshScrollViewBase(Context context) {
        // Delegates so that the label setup exists once.
        this(context, null);
    }

    public PullToRefreshScrollViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);

        //设置顶部刷新提示
        ILoadingLayout startLabels = getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getResources().getString(R.string.refresh_label));// 正常状态
        startLabels.setRefreshingLabel(getResources().getString(R.string.refresh_label));// 刷新状态
        startLabels.setReleaseLabel(getResources().getString(R.string.refresh_label));// 松开刷新
    }
}
