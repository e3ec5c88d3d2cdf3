package com.lantalio.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * On each size change posts a VisibilityRunnable, which hides the view field while this layout has
 * shrunk by more than 150 px, as when the soft keyboard opens, and shows it again when it grows back.
 */
public class QRelativeLayout extends RelativeLayout {
    View view;

    public QRelativeLayout(Context context) {
        super(context);
    }

    public QRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh > 0) {
            post(new VisibilityRunnable(this, oldh, h));
        }
    }
}
