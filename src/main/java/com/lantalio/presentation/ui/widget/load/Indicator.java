/*
 * Loading overlay that inflates either a default layout or one passed in, binds its spinner, close
 * area, caption and root by annotation, and shows or hides itself while starting or stopping the
 * LoadingView. It is not cancelable after construction. setCancelable can enable cancelling, show
 * the close area and store a callback whose onCancel result can veto closing, both from the back
 * key and from the close area's CancelClickListener. hide stops the spinner's animator, which
 * exists only once show has run.
 */
package com.lantalio.presentation.ui.widget.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.data.callback.CancelCallback;
import com.lantalio.qua.R;
import com.lantalio.utils.inject.InjectView;
import com.lantalio.utils.inject.ViewInjector;

/**
 * 加载中的提示层，可选择允许取消
 */
public class Indicator extends RelativeLayout {

    @InjectView(R.id.load_view)
    private LoadingView loadingView;

    @InjectView(R.id.areaClose)
    private View areaClose;

    @InjectView(R.id.tvIndicate)
    private TextView tvIndicate;

    @InjectView(R.id.layoutRoot)
    private View layoutRoot;

    /**
     * The three-argument constructor overwrites this before initView inflates; the other
     * constructors inflate this default.
     */
    int layoutResId = R.layout.load_indicator;


    public Indicator(Context context) {
        super(context);
        initView();
    }


    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public Indicator(Context context, AttributeSet attrs, int layoutResId) {
        super(context, attrs);
        this.layoutResId = layoutResId;
        initView();
    }


    /**
     * 支持返回键退出本身
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the overlay only when cancelable is set and the callback is absent or its
        // onCancel returns true; in every other case the key goes to RelativeLayout's default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && cancelable
                && (cancelIndicateHandler == null || cancelIndicateHandler.onCancel())) {
            hide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean cancelable;

    CancelCallback<Boolean> cancelIndicateHandler;

    public void setCancelable(boolean cancelable, CancelCallback<Boolean> cancelIndicateHandler) {
        this.cancelable = cancelable;
        this.cancelIndicateHandler = cancelIndicateHandler;
        // INVISIBLE rather than GONE keeps the close area's space in the layout, so the rest of
        // the overlay does not shift.
        areaClose.setVisibility(cancelable ? VISIBLE : INVISIBLE);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(layoutResId, this);
        ViewInjector.inject(this);
        // Hides the close area and clears any callback; it must run after injection because it
        // touches areaClose.
        setCancelable(false, null);
        areaClose.setOnClickListener(new CancelClickListener(this));
    }


    public final void show() {
        setVisibility(VISIBLE);
        loadingView.start();
    }

    public final void hide() {
        loadingView.stop();
        setVisibility(GONE);
    }


    public void setPageMode(boolean isPageMode) {
        // Page mode pairs the page base background with the generic content text color; otherwise
        // the shadow-black background is paired with the common white text color.
        layoutRoot.setBackgroundColor(isPageMode ? getResources().getColor(R.color.bg_generic_pagebase) : getResources().getColor(R.color.layout_indicator_bg_shadowblack));
        tvIndicate.setTextColor(isPageMode ? getResources().getColor(R.color.text_content_generic) : getResources().getColor(R.color.inter_flight_common_white));
    }


    public void setLayoutParam(ViewGroup.LayoutParams layoutParams) {
        // Sizes the inner root view, not the Indicator itself.
        layoutRoot.setLayoutParams(layoutParams);
    }

    /**
     * Drops the callback but leaves cancelable unchanged, so the back key and close area then
     * close without any veto check.
     */
    public final void clearCancelHandler() {
        cancelIndicateHandler = null;
    }
}
