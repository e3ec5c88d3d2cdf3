/*
 * An error panel with a message and a retry button. The retry variants show the button and keep a
 * PageDataStateDelegate; the button's listener is built around this view and so can reach that
 * delegate.
 */
package com.lantalio.widget.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.common.PageDataStateDelegate;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class ErrorInfoIndicator extends RelativeLayout {

    @ViewInject(id = R.id.tvErrorInfo)
    private TextView tvErrorInfo;

    @ViewInject(id = R.id.btnRefresh)
    private TextView btnRefresh;

    PageDataStateDelegate pageDataStateDelegate;

    public ErrorInfoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorInfoIndicator(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.load_error_indicator, this);
        ViewInjector.inject(this);

        // The listener receives this view, which owns the delegate field.
        btnRefresh.setOnClickListener(new RetryClickListener(this));
    }

    public final void showErrorText(String msg) {
        // GONE takes the button out of the layout; the stored delegate is left as it was.
        btnRefresh.setVisibility(View.GONE);
        tvErrorInfo.setText(msg);
    }

    public final void showErrorWithRetry(String msg, PageDataStateDelegate pageDataStateDelegate) {
        btnRefresh.setVisibility(View.VISIBLE);
        tvErrorInfo.setText(msg);
        this.pageDataStateDelegate = pageDataStateDelegate;
    }

    public final void showErrorWithRetryLabel(String msg, String btnLabel,
            PageDataStateDelegate pageDataStateDelegate) {
        // Sets the label first, then the shared retry path shows the button and stores the
        // delegate.
        btnRefresh.setText(btnLabel);
        showErrorWithRetry(msg, pageDataStateDelegate);
    }

    /**
     * 设置提示语
     */
    public void setErrorText(String content) {
        // Changes only the text; button visibility and the delegate stay as they were.
        tvErrorInfo.setText(content);
    }

    public final void clearDelegate() {
        pageDataStateDelegate = null;
    }

    public final void hideRetryButton() {
        // INVISIBLE keeps the button's space, unlike the GONE used by showErrorText.
        btnRefresh.setVisibility(View.INVISIBLE);
    }
}
