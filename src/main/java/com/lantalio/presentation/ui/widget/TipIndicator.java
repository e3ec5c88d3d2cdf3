/*
 * Error tip panel with a message and a refresh button, inflated from tip_indicator_view. Both
 * constructors run initView, which inflates the layout, injects the views and hands button clicks
 * to a RetryClickListener built on this indicator. The page-state delegate is held in a
 * package-visible field.
 */
package com.lantalio.presentation.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.data.callback.PageDataStateDelegate;
import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

public class TipIndicator extends RelativeLayout {

    @InjectView(R.id.tv_tip)
    private TextView tvTip;
    @InjectView(R.id.btn_refresh)
    private TextView btnRefresh;
    PageDataStateDelegate pageDataStateDelegate;

    public TipIndicator(Context context) {
        super(context);
        initView();
    }

    public TipIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.tip_indicator_view, this);
        ViewInjector.inject(this);
        // The listener receives this indicator, so it has access to the delegate set later through
        // setPageDataStateDelegate.
        btnRefresh.setOnClickListener(new RetryClickListener(this));
    }

    public void setPageDataStateDelegate(PageDataStateDelegate pageDataStateDelegate) {
        this.pageDataStateDelegate = pageDataStateDelegate;
    }

    public void setErrorText(String text) {
        tvTip.setText(text);
    }

    public final void hideRefreshButton() {
        // Uses INVISIBLE rather than GONE, so the button still takes its space in the layout.
        btnRefresh.setVisibility(INVISIBLE);
    }

    public final void showRefreshButton() {
        btnRefresh.setVisibility(VISIBLE);
    }

}
