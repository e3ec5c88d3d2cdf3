/*
 * Error panel that inflates its layout, binds its icon, message and refresh button by annotation,
 * and sends refresh clicks to a stored delegate's onRetry. showText shows a message with the
 * refresh button hidden. showTextWithDelegate shows the message with the button visible and stores
 * the delegate the button will call. setPageDataStateDelegate and clearDelegate replace that
 * delegate without touching the button's visibility, and showRefreshButton shows the button
 * without setting a delegate.
 */
package com.lantalio.presentation.ui.widget.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.data.callback.PageDataStateDelegate;
import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

/**
 * 错误信息提示器
 */
public class ErrorInfoIndicator extends RelativeLayout {

    @InjectView(R.id.ivIssueIcon)
    private ImageView imageView;

    @InjectView(R.id.tvErrorInfo)
    private TextView tvErrorInfo;

    @InjectView(R.id.btnRefresh)
    private TextView btnRefresh;

    public ErrorInfoIndicator(Context context) {
        super(context);
        initView();
    }

    public ErrorInfoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.load_error_indicator, this);
        // Injection must follow inflation so the annotated fields find views in the inflated
        // layout, and it must precede the next line, which dereferences btnRefresh.
        ViewInjector.inject(this);
        btnRefresh.setOnClickListener(new RefreshClickListener(this));
    }

    public final void showText(String text) {
        btnRefresh.setVisibility(GONE);
        tvErrorInfo.setText(text);
    }

    public final void showTextWithDelegate(String text, PageDataStateDelegate pageDataStateDelegate) {
        btnRefresh.setVisibility(VISIBLE);
        tvErrorInfo.setText(text);
        this.pageDataStateDelegate = pageDataStateDelegate;
    }

    public void setErrorText(String text) {
        tvErrorInfo.setText(text);
    }

    public final void clearDelegate() {
        pageDataStateDelegate = null;
    }

    public final void showRefreshButton() {
        btnRefresh.setVisibility(VISIBLE);
    }

    /**
     * Package-private so RefreshClickListener can read it when a click arrives; whatever is stored
     * at that moment receives the retry.
     */
    PageDataStateDelegate pageDataStateDelegate;

    public void setPageDataStateDelegate(PageDataStateDelegate pageDataStateDelegate) {
        this.pageDataStateDelegate = pageDataStateDelegate;
    }
}
