/*
 * Hides or shows a QRelativeLayout's view according to how far a vertical position moved from
 * fromY to toY.
 */
package com.lantalio.framework.view;

import android.view.View;

final class VisibilityRunnable implements Runnable {
    final QRelativeLayout layout;
    final int fromY;
    final int toY;

    VisibilityRunnable(QRelativeLayout layout, int fromY, int toY) {
        this.layout = layout;
        this.fromY = fromY;
        this.toY = toY;
    }

    @Override
    public final void run() {
        if (layout.view != null) {
            // A drop of more than 150 hides the view; for example, 400 to 200 is a drop of 200.
            // Smaller drops, or any increase, show it. A null view is left alone.
            if (fromY - toY > 150) {
                layout.view.setVisibility(View.GONE);
            } else {
                layout.view.setVisibility(View.VISIBLE);
            }
        }
    }
}
