/*
 * A loading overlay with a spinning image, a text and an optional close area. show starts an
 * endless rotation and hide stops it. The back key and the close area can dismiss it only after
 * setCancelable has turned cancelling on. setPageMode switches between a full-page look and a
 * dimmed overlay.
 */
package com.lantalio.widget.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.common.ValueProvider;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class Indicator extends RelativeLayout {
    private boolean cancelable;

    @ViewInject(id = R.id.layoutRoot)
    private View layoutRoot;

    @ViewInject(id = R.id.areaIndicater)
    private View areaIndicater;

    @ViewInject(id = R.id.ivRotater)
    private View ivRotater;

    @ViewInject(id = R.id.tvIndicate)
    private TextView tvIndicate;

    @ViewInject(id = R.id.areaClose)
    private View areaClose;

    private RotateAnimation animIndicatorRotate;

    /**
     * Set before any constructor body runs, so the two-argument constructors inflate the default
     * layout. The three-argument one overwrites it before initView, and any layout passed there
     * must hold all the injected ids.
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when cancelable and the handler is absent or returns true.
            if (cancelable && (cancelIndicateHandler == null
                    || cancelIndicateHandler.get().booleanValue())) {
                // Example: on a cancelable indicator after clearCancelHandler, back always hides
                // it and is consumed.
                hide();

                return true;
            }
        }

        // Otherwise back, and every other key, goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    ValueProvider<Boolean> cancelIndicateHandler;

    /**
     * The handler can veto a back-key dismissal by returning false. The close area shows only
     * while cancelable; otherwise it is INVISIBLE and keeps its space.
     */
    public void setCancelable(boolean cancelable, ValueProvider<Boolean> cancelIndicateHandler) {
        this.cancelable = cancelable;
        this.cancelIndicateHandler = cancelIndicateHandler;
        areaClose.setVisibility(this.cancelable ? View.VISIBLE : View.INVISIBLE);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(layoutResId, this);
        ViewInjector.inject(this);

        // One full turn around the image centre (pivot at half its own width and height) every
        // 1000 ms, repeated forever at constant speed.
        animIndicatorRotate = new RotateAnimation(0, 359, RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        animIndicatorRotate.setRepeatCount(Animation.INFINITE);
        animIndicatorRotate.setDuration(1000);
        animIndicatorRotate.setInterpolator(new LinearInterpolator());

        // Starts non-cancelable with no handler, which also hides the close area.
        setCancelable(false, null);

        areaClose.setOnClickListener(new CloseClickListener(this));
    }

    public final void show() {
        setVisibility(View.VISIBLE);
        ivRotater.startAnimation(animIndicatorRotate);
    }

    public final void hide() {
        // Clears the rotation started by show before hiding the view.
        ivRotater.clearAnimation();
        setVisibility(View.GONE);
    }

    public void setPageMode(boolean pageMode) {
        // Page mode uses the page background and content text colour; otherwise it uses a shadow
        // background with white text.
        layoutRoot.setBackgroundColor(pageMode ? getResources().getColor(
                R.color.bg_generic_pagebase) : getResources().getColor(
                R.color.layout_indicator_bg_shadowblack));
        tvIndicate.setTextColor(pageMode ? getResources().getColor(R.color.text_content_generic)
                : getResources().getColor(R.color.inter_flight_common_white));
    }

    public void setLayoutParam(ViewGroup.LayoutParams params) {
        // Applies to the inner root view, not to the indicator itself.
        layoutRoot.setLayoutParams(params);
    }

    public final void clearCancelHandler() {
        cancelIndicateHandler = null;
    }

}
