/*
 * Error panel with a message and a refresh button. showError shows the button, sets the message
 * and stores the PageDataStateDelegate whose reload the button calls, so showError has to run
 * before the button can be tapped.
 */
package com.lantalio.common.hybird;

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

    public ErrorInfoIndicator(Context context) {
        super(context);
        initView();
    }

    public ErrorInfoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is inflated into this view before injection so that the annotated ids can be
        // found inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.ctl_errorindicaatepage,
                this);
        ViewInjector.inject(this);

        btnRefresh.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The delegate is read at click time, so each showError call changes what gets
                // reloaded.
                pageDataStateDelegate.reload();
            }
        });
    }

    public final void showError(String errorTip, PageDataStateDelegate pageDataStateDelegate) {
        btnRefresh.setVisibility(View.VISIBLE);
        tvErrorInfo.setText(errorTip);
        this.pageDataStateDelegate = pageDataStateDelegate;
    }

}
