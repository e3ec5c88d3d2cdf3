/*
 * Loading overlay with a spinning image, a close area and an optional tip. show makes it visible
 * and starts a one-second, endlessly repeating linear rotation on the spinner; hide stops the
 * rotation and removes the view from layout. setCancelable decides whether the close area appears
 * and whether the Back key may hide the overlay, and the cancel handler can refuse the Back key.
 */
package com.lantalio.common.hybird;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalio.common.BooleanHandler;
import com.lantalio.framework.utils.inject.ViewInject;
import com.lantalio.framework.utils.inject.ViewInjector;
import com.lantalio.qua.R;

public class Indicator extends RelativeLayout {

    @ViewInject(id = R.id.areaIndicater)
    private View areaIndicater;

    @ViewInject(id = R.id.areaClose)
    private View areaClose;

    @ViewInject(id = R.id.ivRotater)
    private View ivRotater;

    @ViewInject(id = R.id.tvIndicate)
    private TextView tvIndicate;

    @ViewInject(id = R.id.tv_indicate_tip)
    private TextView tvIndicateTip;

    @ViewInject(id = R.id.layoutRoot)
    private View layoutRoot;

    private RotateAnimation animIndicatorRotate;

    private boolean cancelable;

    BooleanHandler<Boolean> cancelIndicateHandler;

    public Indicator(Context context) {
        super(context);
        initView();
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = false;
        // handle is only called when cancelable is true. If it returns false, the key event goes
        // to super instead.
        if (keyCode == KeyEvent.KEYCODE_BACK && cancelable
            && cancelIndicateHandler.handle()) {
            hide();
            isHandled = true;
        } else {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    public void setCancelable(boolean cancelable,
            BooleanHandler<Boolean> cancelIndicatePageHandler) {
        this.cancelable = cancelable;
        this.cancelIndicateHandler = cancelIndicatePageHandler;
        // INVISIBLE hides the close area but keeps its space, so the layout does not shift.
        areaClose.setVisibility(cancelable ? View.VISIBLE : View.INVISIBLE);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.ctl_indicator, this);
        ViewInjector.inject(this);
        // The rotation runs from 0 to 359 degrees around the spinner's center, at half its width
        // and height.
        animIndicatorRotate = new RotateAnimation(0f, 359f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animIndicatorRotate.setRepeatCount(RotateAnimation.INFINITE);
        animIndicatorRotate.setDuration(1000);
        animIndicatorRotate.setInterpolator(new LinearInterpolator());
        // Starts non-cancelable. The null handler is never called, because onKeyDown checks
        // cancelable before calling it.
        setCancelable(false, null);
        areaClose.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // A tap on the close area hides the overlay without asking the cancel handler.
                hide();
            }
        });
    }

    public final void show() {
        setVisibility(View.VISIBLE);
        ivRotater.startAnimation(animIndicatorRotate);
    }

    public final void hide() {
        // Stops the rotation started by show before the overlay leaves the layout.
        ivRotater.clearAnimation();
        setVisibility(View.GONE);
    }

    public final void showTip() {
        // No method in this class hides the tip again once it is shown.
        tvIndicateTip.setVisibility(View.VISIBLE);
    }

    public void setPageMode(boolean b) {
        // true uses the page base color; false uses the shadow-black color.
        layoutRoot.setBackgroundColor(b ? getResources().getColor(
                R.color.bg_generic_pagebase) : getResources().getColor(
                R.color.layout_indicator_bg_shadowblack));
    }

}
