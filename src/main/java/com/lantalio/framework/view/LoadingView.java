/*
 * Inflates its layout into itself once, in the constructor, then hands itself to a start runnable
 * on attach and a stop runnable on detach.
 */
package com.lantalio.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lantalio.framework.IdRes;
import com.lantalio.framework.LayoutRes;

/**
 * Loading animation: the camel view's AnimationDrawable background plays while this view is
 * attached to a window.
 */
public class LoadingView extends FrameLayout {
    View workingCamel;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.pub_fw_loading_view, this);
        // Null if the inflated layout has no view with this id.
        workingCamel = findViewById(IdRes.pub_fw_loading_view_camel);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted rather than run here, so the start runs on a later turn of the UI thread's
        // message loop, after attaching has finished.
        post(new LoadingStartRunnable(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        new LoadingStopRunnable(this).run();
        super.onDetachedFromWindow();
    }
}
